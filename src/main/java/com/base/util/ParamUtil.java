package com.base.util;

import android.content.Context;

import com.base.device.DeviceIdManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class ParamUtil {

    /**
     * The parameters a request sends: a copy of the caller's, the device info, and the server_id
     * key, whose value ApiClient.encryptParams fills with the current server id as each attempt
     * is sent (so a retry after the device-id bootstrap carries the new id).
     */
    public static HashMap<String, String> buildParams(HashMap<String, String> map) {
        HashMap<String, String> params = putDeviceInfo(new HashMap<String, String>(map));
        params.put("server_id", "");
        return params;
    }

    /**
     * Mutates and returns the same map. The "" + prefix turns a null value into the string "null"
     * instead of skipping the key.
     */
    public static HashMap<String, String> putDeviceInfo(HashMap<String, String> map) {
        map.put("app_name", "" + ScreenUtils.getAppName());
        map.put("app_version", "" + ScreenUtils.getAppVersion());
        map.put("device_name", "" + ScreenUtils.getModel());
        map.put("device_system_version", "" + ScreenUtils.getSdkVersion());
        map.put("device_screen_resolution", "" + ScreenUtils.getScreenResolution());
        map.put("device_uuid", "" + ScreenUtils.getImei());
        map.put("device_type", "" + ScreenUtils.getPlatform());
        map.put("device_id", "" + DeviceIdManager.getInstance().getServerId());
        map.put("device", "" + ScreenUtils.getDeviceExtra());
        map.put("device_channel", "" + ScreenUtils.getMarketChannel());
        map.put("oaid", "" + ScreenUtils.getOaid());

        return map;
    }


    public static String buildDeviceInfoString(Context context) {
        // Fields are joined by "#" inside parentheses without escaping, e.g.
        // "(dormerio#123#MODEL#28#1080*1920#IMEI#OAID)". A '#' inside a value cannot be told apart
        // from a separator.
        final String split = "#";
        StringBuffer sb = new StringBuffer();
        sb.append("(");
        sb.append("" + ScreenUtils.getAppName());//app_name
        sb.append(split);
        sb.append("" + ScreenUtils.getAppVersion());//app_version
        sb.append(split);
        sb.append("" + ScreenUtils.getModel());//device_name
        sb.append(split);
        sb.append("" + ScreenUtils.getSdkVersion());//device_system_version
        sb.append(split);
        sb.append("" + ScreenUtils.getScreenResolution());//device_screen_resolution
        sb.append(split);
        sb.append("" + ScreenUtils.getImei());//device_uuid
        sb.append(split);
        sb.append("" + ScreenUtils.getOaid());//oaid
        sb.append(")");
        String str = "";
        try {
            String temp = sb.toString();
            // Reinterprets the platform-default (UTF-8) bytes as ISO-8859-1, one char per byte.
            // ASCII stays unchanged, and each non-ASCII char becomes several.
            str = new String(temp.getBytes(), "ISO8859-1");
            return str;
        } catch (UnsupportedEncodingException e) {
            str = sb.toString(); //保持不动。
            return str;
        }

    }

}
