/*
 * Percent-encodes a string as UTF-8 form data, returning the input unchanged if encoding throws.
 */
package com.dormerio.common.util;

import java.net.URLEncoder;

/**
 * url encode
 */
public class UrlEncodeUtil {

    /**
     * url encode，失败时返回原字符串
     */
    public static String urlEncode(String url) {
        try {
            return URLEncoder.encode(url, "utf-8");
        } catch (Throwable e) {
        }
        return url;
    }

}
