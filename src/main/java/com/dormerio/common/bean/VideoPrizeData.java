/*
 * Holds a prize result with channel, detail, goon, tip and title; it declares only getters, so the
 * ints stay 0 and the strings null unless assigned from outside the class.
 */
package com.dormerio.common.bean;

public class VideoPrizeData {
    private int channel;//渠道
    private String detail;//详情
    private int goon;//是否还有机会
    private String tip;//中奖提示
    private String title;//视频标题

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public int getChannel() {
        return channel;
    }

    public int getGoon() {
        return goon;
    }

    public String getDetail() {
        return detail;
    }
}
