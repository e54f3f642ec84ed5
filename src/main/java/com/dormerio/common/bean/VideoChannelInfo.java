/*
 * Describes one video ad channel: its channel code, title, description, icon and status. Only
 * status has a setter, so a channel's state can change in code after parsing.
 */
package com.dormerio.common.bean;

/**
 * 视频广告渠道
 */
public class VideoChannelInfo {
    private int channel;
    private String title;
    private String desc;
    private String icon;
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChannel() {
        return channel;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }
}
