package com.dormerio.common.event;

/**
 * <pre>
 * Title: 视频奖励已发放事件（刷新视频渠道状态）
 * </pre>
 */
public class PicEvent {
}
