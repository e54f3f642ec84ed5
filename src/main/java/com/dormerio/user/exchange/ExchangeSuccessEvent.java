package com.dormerio.user.exchange;

// 兑换成功
public class ExchangeSuccessEvent {
}
