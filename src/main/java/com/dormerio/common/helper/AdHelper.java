package com.dormerio.common.helper;

import android.content.Context;

import com.base.util.LogUtil;
import com.dormerio.common.enumerate.AdTypeEnum;

/**
 * 视频广告：enabled 记录用户已同意用移动流量观看（AdActivity 关闭时 reset）。
 * No video-ad SDK is in this build and AdTypeEnum has only NONE, so showAd only logs.
 */
public class AdHelper {
    private final String TAG = getClass().getSimpleName();

    private static AdHelper instance;

    public static AdHelper getInstance() {
        if (instance == null) {
            synchronized (AdHelper.class) {
                if (instance == null) {
                    instance = new AdHelper();
                }
            }
        }
        return instance;
    }

    private AdHelper() {

    }

    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void reset() {
        enabled = false;
    }

    /**
     * 加载渠道广告
     */
    public void showAd(Context context, AdTypeEnum type) {
        LogUtil.info(TAG, "showAd type:" + type.getCode() + "," + type.getMsg());
    }
}
