/*
 * Immutable pair of a count and a status flag, set only through the constructor.
 */
package com.dormerio.common.bean;

/**
 * 数量与状态（如点赞数与是否已点赞，status为1表示已点）
 */
public class CountStatusInfo {
    private int count;
    private int status;

    public CountStatusInfo(int count, int status) {
        this.count = count;
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }
}
