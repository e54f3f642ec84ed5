package com.dormerio.common.event;

/**
 * <pre>
 * Title: 退出事件
 * </pre>
 */
public class ExitEvent {
}
