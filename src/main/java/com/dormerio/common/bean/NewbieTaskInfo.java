/*
 * Describes one newcomer task: its type, title, status and coin reward. It also holds the dialog
 * tip, the confirm button label and a skip entry (an AdInfo) for its dialog. It has getters only,
 * so every field comes from parsing.
 */
package com.dormerio.common.bean;

/**
 * 新手任务
 */
public class NewbieTaskInfo {
    private int type;
    private String title;
    private int status;
    private int prize;//奖励特币
    private String dialog_tip;
    private String dialog_confirm_btn;
    private AdInfo dialog_skip_info;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public int getPrize() {
        return prize;
    }

    public String getDialog_tip() {
        return dialog_tip;
    }

    public String getDialog_confirm_btn() {
        return dialog_confirm_btn;
    }

    public AdInfo getDialog_skip_info() {
        return dialog_skip_info;
    }
}
