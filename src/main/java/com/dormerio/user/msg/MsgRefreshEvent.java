package com.dormerio.user.msg;

/**
 * <pre>
 * Title: 消息已读，刷新消息数事件
 * </pre>
 */
public class MsgRefreshEvent {
}
