/*
 * URL-encodes and decodes strings as UTF-8, returning an empty string instead of throwing.
 */
package com.base.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL编码/解码
 */
public class UrlUtil {
    /**
     * Uses form encoding, so spaces become +: "a b" encodes to a+b. A null argument throws inside
     * URLEncoder and ends in the Throwable catch, giving an empty string.
     */
    public static String encode(String str) {
        try {
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * A malformed escape such as a lone % makes URLDecoder throw IllegalArgumentException, which
     * the Throwable catch turns into an empty string. A + decodes back to a space.
     */
    public static String decode(String str) {
        try {
            return URLDecoder.decode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return "";
    }
}
