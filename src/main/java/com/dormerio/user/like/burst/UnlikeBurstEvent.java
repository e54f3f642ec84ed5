package com.dormerio.user.like.burst;

/**
 * 取消喜欢爆料
 */
public class UnlikeBurstEvent {
}
