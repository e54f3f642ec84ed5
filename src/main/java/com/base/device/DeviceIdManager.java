/*
 * Keeps a server-assigned ID in two places: a file named config_deviceid under
 * AppConfig.configDir, and an SpUtil entry under deviceIdKey. getServerId prefers the file, copies
 * a file value into SpUtil on each read, and writes an SpUtil value back to the file when the file
 * is empty. The single instance is created lazily with double-checked locking on a volatile field.
 */
package com.base.device;

import android.text.TextUtils;

import com.base.config.AppConfig;
import com.base.util.FileUtil;
import com.base.util.LogUtil;
import com.base.util.SpUtil;

public class DeviceIdManager {
    private final String TAG = getClass().getSimpleName();
    private static volatile DeviceIdManager instance = null;

    private DeviceIdManager() {

    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating an instance.
     */
    public static DeviceIdManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        return instance;
    }

    private final String deviceIdKey = "device_id";

    /**
     * 更新服务端ID
     */
    public void setServerId(String serverId) {
        // A null or empty ID is only logged, so an ID already stored is never overwritten with a
        // blank.
        if (TextUtils.isEmpty(serverId)) {
            LogUtil.error(TAG, "setServerId serverId==" + serverId);
        } else {
            SpUtil.putString(deviceIdKey, serverId);
            FileUtil.writeFile(AppConfig.configDir, "config_deviceid", serverId);
            LogUtil.info(TAG, "setServerId :" + serverId);
            SpUtil.putString(deviceIdKey, serverId);
        }
    }

    /**
     * 读取mServerId
     */
    public String getServerId() {
        // readFile returns an empty string when storage permission is missing or the file has no
        // content, which sends control to the SpUtil fallback.
        String mServerId = FileUtil.readFile(AppConfig.configDir, "config_deviceid");

        LogUtil.info(TAG, "getServerId mServerId:" + mServerId);

        //文件获取不到读取sp
        if (TextUtils.isEmpty(mServerId)) {
            mServerId = SpUtil.getString(deviceIdKey);
            // When the file gave nothing but SpUtil holds a value, that value is written back to
            // the file so the next read finds it there.
            if (TextUtils.isEmpty(mServerId)) {
                LogUtil.info(TAG, "getServerId null");
            } else {
                //sp获取到写入文件
                FileUtil.writeFile(AppConfig.configDir, "config_deviceid", mServerId);
                LogUtil.info(TAG, "getServerId save file:" + mServerId);
            }
        } else {
            // The file value wins, and SpUtil is rewritten with it so both copies match.
            SpUtil.putString(deviceIdKey, mServerId);
            LogUtil.info(TAG, "getServerId sp:" + mServerId);
        }

        LogUtil.info(TAG, "getServerId mServerId:" + mServerId);

        // When neither store holds an ID, whatever empty value SpUtil returned is passed back as
        // is.
        return mServerId;
    }
}
