package com.dormerio.common.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.base.util.LogUtil;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.enumerate.AdTypeEnum;

import java.util.UUID;

/**
 * 视频广告：enabled 记录用户已同意用移动流量观看（AdActivity 关闭时 reset）。
 * No video-ad SDK is in this build and AdTypeEnum has only NONE, so showAd only logs, and
 * playAd stands in for the SDK's player: it reports the video watched at once, with a new key.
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

    /**
     * 播放渠道视频，看完后凭视频的 key 领取奖励（video/prize，成功后弹出 AdSucDialog）
     */
    public void playAd(final Context context, final int channel) {
        final String key = UUID.randomUUID().toString();
        LogUtil.info(TAG, "playAd channel:" + channel + ",key:" + key);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ApiRequests2.getVideoPrize(context, channel, key, null);
            }
        });
    }
}
