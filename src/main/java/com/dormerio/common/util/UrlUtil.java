/*
 * Pulls single values out of URL strings by plain text search for a "name=" marker. The named
 * getters all delegate to getQueryParam.
 */
package com.dormerio.common.util;

import android.text.TextUtils;

/**
 * {@link UrlUtil}
 * url 参数解析工具类
 *
 */
public class UrlUtil {

    public static String getAccessToken(String url) {
        String access_token = "access_token=";
        return getQueryParam(url, access_token);
    }

    /**
     * Returns "" for a null or empty url or a missing marker. Otherwise it returns the undecoded
     * text after the first match, up to the next '&' or the end. The marker can match inside a
     * longer name, so "code=" also hits "zipcode=".
     */
    public static String getQueryParam(String url, String param) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.contains(param)) {
            return "";
        }
        int index = url.indexOf(param);
        String tmpstr = url.substring(index + param.length());
        String[] params = tmpstr.split("&");
        return params[0];
    }

    public static String getCode(String url) {
        String param = "code=";
        return getQueryParam(url, param);
    }

    public static String getState(String url) {
        String param = "state=";
        return getQueryParam(url, param);
    }


    /**
     * 获取url 中的 id 参数，依次查找 ?id=、&id=、id=
     * @param url
     * @return
     */
    public static String getId(String url) {
        String paramValue = "";
        // Markers are tried from strictest to loosest. For "a?uid=3&id=5", "?id=" misses and
        // "&id=" gives "5", whereas trying a bare "id=" first would return "3".
        paramValue = getQueryParam(url, "?id=");

        if (TextUtils.isEmpty(paramValue)) {
            paramValue = getQueryParam(url, "&id=");
        }
        if (TextUtils.isEmpty(paramValue)) {
            paramValue = getQueryParam(url, "id=");
        }
        return paramValue;
    }

}
