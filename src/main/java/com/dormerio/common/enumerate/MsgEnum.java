package com.dormerio.common.enumerate;

/**
 * 消息类型
 */
public enum MsgEnum {

    /**
     * No codes; ordinal() follows declaration order, so reordering changes it.
     */
    REBATE, // 返利消息
    CASH,   // 提现消息
    RECHARGE,
    REPLENISH,
    FEEDBACK
}
