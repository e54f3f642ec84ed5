/*
 * Builds the check value that old-style requests send alongside user_id.
 */
package com.dormerio.common.util;

import com.base.device.ApiClient;
import com.base.util.DigestUtil;
import com.dormerio.common.helper.UserPrefs;

/**
 * 请求公共参数
 */
public class AppEnvironment {

    /**
     * 校验值 check：由前缀、当前version与用户Id拼接后计算，与 H5 的 JsInterface.getCheck 相同
     */
    public static String getCheckCode() {
        // The text hashed is dormerio_, then the app key, an underscore and the user id; key K and
        // user 42 hash dormerio_K_42, and a null id is joined as the text null.
        String params = "dormerio_" + ApiClient.getInstance().getDomainConfig().getAppKey() + "_" + UserPrefs.getInstance().getUserId();
        return DigestUtil.md5(params);
    }
}
