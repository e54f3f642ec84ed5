package com.base.util;

import android.text.TextUtils;

import com.base.device.ChannelManager;

/**
 * Channel checks. An install is official when it carries a market channel (the Walle channel or
 * the UMENG_CHANNEL meta-data).
 */
public class ChannelUtil {

    public static boolean isOfficialChannel() {
        return !TextUtils.isEmpty(ChannelManager.getInstance().getChannel());
    }
}
