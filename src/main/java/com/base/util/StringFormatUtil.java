/*
 * Turns URLs and byte counts into display strings.
 */
package com.base.util;

import java.text.DecimalFormat;

public class StringFormatUtil {

    /**
     * 获取基本Url
     */
    public static String getBaseUrl(String url) {
        String baseUrl = "";
        int e = url.indexOf("://");
        if (e != -1) {
            baseUrl = url.substring(0, e + 3);
            url = url.substring(e + 3);
        }
        e = url.indexOf("/");
        if (e != -1) {
            url = url.substring(0, e + 1);
        }
        baseUrl += url;
        return baseUrl;
    }

    public static String formatFileSize(long fileSize) {
        String fileSizeString = "";
        // Prints two fixed decimals; for example, 1536 bytes is 1.5 KB and prints "1.50KB". Sizes
        // under 1024 print as whole bytes, and sizes of 1024 GB or more give "error".
        DecimalFormat df = new DecimalFormat("###.00");
        if (fileSize < 1024) {
            fileSizeString = fileSize + "bytes";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((float) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((float) fileSize / 1048576) + "MB";
        } else if (fileSize < 1099511627776L) {
            fileSizeString = df.format((float) fileSize / 1073741824) + "GB";
        } else {
            fileSizeString = "error";
        }
        return fileSizeString;
    }

}
