package com.dormerio.user.like.goods;

/**
 * 取消喜欢宝贝
 */
public class UnlikeGoodsEvent {
}
