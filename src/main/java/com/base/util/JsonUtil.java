/*
 * Wraps Gson for converting beans to JSON and JSON back into beans or lists, with a new Gson
 * instance for each call.
 */
package com.base.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * 将json对象转化成javabean,或是将javabean转为json字符串
 */

public class JsonUtil {
    private static final String TAG = "JsonUtil";

    /**
     * 将json转化为bean类需要的类
     *
     * @param jsonString String json字符串
     */
    public static <T> T fromJson(Class<T> tClass, String jsonString) {
        // Returns null for invalid JSON, after logging it, and also when Gson itself returns null,
        // as it does for empty input.
        T t = null;
        try {
            t = new Gson().fromJson(jsonString, tClass);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info(TAG, "========" + e.getMessage());
        }

        return t;
    }

    /**
     * Null or empty input gives null, not an empty list. Passing an array class such as
     * Foo[].class gives Gson the element type despite erasure. Arrays.asList returns a fixed-size
     * list backed by that array, so add and remove throw.
     */
    public static <T> List<T> fromJsonToList(Class<T[]> tClass, String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        // Unlike fromJson, parse errors are not caught here and reach the caller.
        T[] ts = new Gson().fromJson(jsonString, tClass);
        return Arrays.asList(ts);
    }

    /**
     * 将bean转化为json字符串，异常不抛出
     */
    public static <T> String toJson(T t) {
        // Returns null only if serialization throws; Gson writes a null bean as the text null.
        String reault = null;
        try {
            reault = new Gson().toJson(t);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reault;
    }

}
