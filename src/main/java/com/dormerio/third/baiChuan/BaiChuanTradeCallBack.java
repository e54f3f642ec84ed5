package com.dormerio.third.baiChuan;

/**
 * 百川交易页回调：showPage / showMyOrders 接受它，但这两处都不回调（调用方都传 null）。
 */
public interface BaiChuanTradeCallBack {
}
