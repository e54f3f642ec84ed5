/*
 * Static app configuration: the current environment (default EnvEnum.PRO), three server base URLs,
 * a 30-second timeout, and a set of storage paths and key names. Every path is built as a string
 * when the class is first loaded. The cache, log, version, goods and config directory strings end
 * with a separator, so a file name can be appended directly.
 */
package com.base.config;

import android.os.Environment;

import com.base.BaseApp;
import com.base.enumerate.EnvEnum;

import java.io.File;

/**
 * 配置信息
 */
public class AppConfig {
    /**
     * Not final, so the environment can be changed at runtime.
     */
    public static EnvEnum env = EnvEnum.PRO;

    public final static String productionUrl = "https://shop.example";

    public final static String stagingUrl = "http://staging.example";

    public final static String localUrl = "http://192.168.1.106";

    public final static int timeoutSeconds = 30;

    public final static String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    public final static String appRootDir = externalStorageRoot + File.separator + "DormeRio";

    /**
     * 缓存目录
     */
    public final static String cacheDir = appRootDir + File.separator + "cache" + File.separator;

    /**
     * Read during static initialization, so BaseApp.instance must already be set when this class
     * is first touched, or loading the class fails.
     */
    public final static String internalCacheDir = BaseApp.instance.getCacheDir().getPath() + File.separator;

    /**
     * 日志
     */
    public final static String logDir = appRootDir + File.separator + "log" + File.separator;

    public final static String versionDir = appRootDir + File.separator + "version" + File.separator;


    /**
     * 内部商品缓存目录
     */
    public final static String internalGoodsDir = internalCacheDir + "goods/";

    /**
     * 外部商品缓存目录
     */
    public final static String externalGoodsDir = cacheDir + "goods/";

    /**
     * Sits directly under the external storage root, outside appRootDir, with a dot-prefixed
     * folder name.
     */
    public final static String configDir = externalStorageRoot + File.separator + ".dormerio_config" + File.separator;

    public final static String deviceKey = "config_device";

    public final static String deviceIdKey = "config_deviceid";

    public static final String activityParamKey = "activity_param";

    public final static String fragmentParamKey = "fragmnet_param";

    public static boolean enabled;

    public static final String labelText = "特价惠";
}
