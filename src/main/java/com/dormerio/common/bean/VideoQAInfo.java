/*
 * Holds one pair of strings, q and a, each with a plain setter and getter; both are null until
 * set.
 */
package com.dormerio.common.bean;

public class VideoQAInfo {
    private String q;
    private String a;

    public void setA(String a) {
        this.a = a;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getQ() {
        return q;
    }

    public String getA() {
        return a;
    }
}
