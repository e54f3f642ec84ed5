package com.dormerio.common.event;

/**
 * <pre>
 * Title: 登录成功事件
 * </pre>
 */
public class LoginEvent {
}
