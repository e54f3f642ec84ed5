package com.dormerio.common.event;

/**
 * <pre>
 * Title: 刷新页面
 * </pre>
 */
public class RefreshEvent {
}
