/*
 * Two plain constants, SID and RID, with no codes or labels attached.
 */
package com.dormerio.common.enumerate;

/**
 * 绑定sid或者推广位
 */

public enum BindLmEnum {
    SID,
    RID
}
