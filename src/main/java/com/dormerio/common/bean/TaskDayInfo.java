/*
 * Describes one daily task: id, title, picture, coin reward and status. It also holds the guide
 * text and guide picture shown for the task. The class has getters only, so every field comes from
 * the parsed response.
 */
package com.dormerio.common.bean;

/**
 * 每日任务
 */
public class TaskDayInfo {
    private int id;
    private String title;
    private String pic;
    private int money;//奖励特币
    private int status;
    private String guide_content;//引导文案
    private String guide_pic;//引导图片

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getGuide_content() {
        return guide_content;
    }

    public String getGuide_pic() {
        return guide_pic;
    }
}
