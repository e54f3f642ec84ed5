package com.dormerio.third.baiChuan;

/**
 * 淘宝授权 state：A=userid，B=绑定位置（BaiChuanAuthEnum 的 code）
 */
public class AuthStateInfo {
    private String A;
    private int B;

    public void setA(String A) {
        this.A = A;
    }

    public void setB(int B) {
        this.B = B;
    }

    public String getA() {
        return A;
    }

    public int getB() {
        return B;
    }
}
