package com.dormerio.common.event;

/**
 * <pre>
 * Title: 点击事件
 * </pre>
 */
public class ClickEvent {
}
