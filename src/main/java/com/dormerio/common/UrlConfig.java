/*
 * Builds URLs for web pages under the server's /h5/ path and holds one API path.
 */
package com.dormerio.common;

import com.base.device.ApiClient;

/**
 * 旧版页面用到的链接：网页按名字放在服务器的 /h5/ 下
 */
public class UrlConfig {

    /**
     * 按名字取网页链接，如 usenotice、treasureagreement
     */
    public static String getUrl(String name) {
        // The name usenotice gives the base URL followed by /h5/usenotice.
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/h5/" + name;
    }

    public static String getH5Url(String name) {
        return getUrl(name);
    }

    /**
     * 一期夺宝的参与记录：接口路径（ApiClient 按服务器地址补全）
     */
    public static String getTreasureIssueUrl() {
        // The path is relative; ApiClient adds the server address.
        return "treasure/issue";
    }
}
