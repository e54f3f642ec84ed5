/*
 * Singleton that hands a path and its parameters to RequestManager.post, which adds user_id and
 * check. It holds the application context of the first context used to create it.
 */
package com.dormerio.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧版按链接发请求：与 RequestManager 同一通道（带 user_id 和 check）
 */
public class HttpClient {

    private static HttpClient instance;

    private Context context;

    public static HttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    // Storing getApplicationContext keeps the singleton from holding an activity;
                    // later calls ignore the context they pass.
                    instance = new HttpClient(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private HttpClient(Context context) {
        this.context = context;
    }

    public void request(String url, Map<String, String> params, ResponseCallback callback) {
        // The params are copied into a new HashMap, so the user_id and check that post adds never
        // change the caller's map.
        RequestManager.getInstance().post(context, url, new HashMap<>(params), callback);
    }
}
