/*
 * Two auth kinds, SID and RID, with fixed integer codes 0 and 1.
 */
package com.dormerio.common.enumerate;

public enum BaiChuanAuthEnum {
    SID(0),
    RID(1);
    private int code;

    public int getCode() {
        return code;
    }

    BaiChuanAuthEnum(int code) {
        this.code = code;
    }
}
