/*
 * Computes MD5 over the UTF-8 bytes and returns it as 32 uppercase hex characters; any exception,
 * including a null input, yields an empty string.
 */
package com.base.util;

import java.security.MessageDigest;

/**
 * Digests as uppercase hex.
 */
public class DigestUtil {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into 0 to 255 so each prints as exactly
                // two digits.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
