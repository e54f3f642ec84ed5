/*
 * Wraps one AdInfo value; getAd_info returns null until setAd_info runs.
 */
package com.dormerio.common.bean;

public class TipData {
    /**广告数据**/
    private AdInfo ad_info;

    public void setAd_info(AdInfo ad_info) {
        this.ad_info = ad_info;
    }

    public AdInfo getAd_info() {
        return ad_info;
    }
}
