package com.dormerio.common.event;

/**
 * <pre>
 * Title: 分享成功事件
 * </pre>
 */
public class ShareEvent {
}
