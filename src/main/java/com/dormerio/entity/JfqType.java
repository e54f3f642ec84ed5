/*
 * Five constants whose names match JFQSingleShowDetail flags, all but dm.
 */
package com.dormerio.entity;

/**
 * 积分墙的类型
 */
public enum JfqType {
    DL, BDU, DR, YM, BD;
}
