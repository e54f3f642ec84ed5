/*
 * Looks up the app's distribution channel name once and caches it for later calls. It first asks
 * the Walle channel reader. When that yields nothing or throws, it falls back to the UMENG_CHANNEL
 * manifest meta-data value.
 */
package com.base.device;

import android.text.TextUtils;

import com.base.BaseApp;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.meituan.android.walle.WalleChannelReader;

public class ChannelManager {

    private static ChannelManager instance;
    private final String tag = getClass().getSimpleName();
    /**
     * Stays empty until a lookup succeeds, so an empty result makes the next call look again.
     */
    private String channel = "";

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        if (null == instance) {
            synchronized (ChannelManager.class) {
                if (null == instance) {
                    instance = new ChannelManager();
                }
            }
        }
        return instance;
    }

    public String getChannel() {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        if (TextUtils.isEmpty(channel)) {
            try {
                // Any exception from the reader is ignored, leaving the fallback to supply the
                // value.
                channel = WalleChannelReader.getChannel(BaseApp.context);
            } catch (Exception e) {
            }
            LogUtil.info(tag, "meituan backage channel:" + channel);
            if (TextUtils.isEmpty(channel)) {
                channel = ScreenUtils.getMetaDataValue("UMENG_CHANNEL");
                LogUtil.info(tag, "package channel:" + channel);
            }
        }
        LogUtil.info(tag, "get channel:" + channel);
        return channel;
    }

}
