/*
 * Static helpers that read device, app, screen, storage and network facts, mostly through
 * BaseApp.appContext, so that context must be set before they are called. Several values feed the
 * request parameters and the device string built in ParamUtil: app name, version, model,
 * resolution, IMEI, OAID and market channel. Most lookups that can fail catch the error and return
 * a default such as "", 0 or false. A few have side effects: showing a toast or running a shell
 * command.
 */
package com.base.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.base.BaseApp;
import com.base.device.ChannelManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONObject;

public class ScreenUtils {

    private static final String TAG = "PhoneUtil";

    public static int getStatusBarHeight() {
        int identifier = BaseApp.appContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Uses the system status_bar_height dimen when it exists; otherwise it falls back to 24dp
        // converted with the system density, e.g. 72 px at density 3.0.
        return identifier > 0 ? BaseApp.appContext.getResources().getDimensionPixelSize(identifier) : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
    }

    public static boolean hasEnoughSdCardSpace() {
        boolean flag = false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getAvailableBlocks();
            // Free space in KB is block size times available blocks divided by 1024. For example,
            // 4096-byte blocks with 4 available give 16 KB, below the 20 KB threshold, so a toast
            // is shown and false returned.
            long freeBlockSize = ((blockSize * blockCount) / 1024);// 单位KB
            LogUtil.info(TAG, "freeBlockSize:" + freeBlockSize);
            if (freeBlockSize < 20) {
                ToastUtil.show("sd卡已满，可能会影响缓存，请清除sd卡");
            } else {
                flag = true;
            }

        } else {
            // When no external storage is mounted, a toast is also shown and false returned.
            ToastUtil.show("sd卡不存在");
        }
        return flag;
    }


    public static String getScreenResolution() {
        // Width comes first, as in "1080*1920"; display metrics follow the current orientation, so
        // in landscape the two numbers swap.
        return ScreenUtils.getScreenWidth() + "*" + ScreenUtils.getScreenHeight();
    }

    public static int getScreenWidth() {
        return BaseApp.appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return BaseApp.appContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕高度（有虚拟导航栏时扣除导航栏高度）。
     */
    public static int getAvailableHeight(Context mContext) {
        int screenHeight;
        boolean hasNavi = hasNavigationBar(mContext);//是否有底部虚拟导航栏。
        if (hasNavi) {
            int naviHeight = getNavigationBarHeight(mContext);//获取底部虚拟导航栏高。
            int screen = getScreenHeight();
            // For example, a 1920 px screen height with a 126 px navigation bar gives 1794.
            screenHeight = screen - naviHeight;
        } else {
            screenHeight = getScreenHeight();
        }
        return screenHeight;
    }

    /**
     * 检查底部是否有虚拟导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        boolean flag;
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // Either key alone is enough for the method to report no navigation bar.
        if (!hasMenuKey && !hasBackKey) {
            // 没有实体菜单键和返回键，视为有虚拟导航栏
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // The id comes from the system's navigation_bar_height dimen, resolved through the given
        // context's resources.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度   
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Navi height:" + height);
        return height;
    }


    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSerial() {
        return Build.SERIAL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPlatform() {
        return "android";
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceExtra() {
        return "";
    }


    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        PackageManager manager = BaseApp.appContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(BaseApp.appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns 0 when the package info cannot be read.
        return info != null ? info.versionCode : 0;
    }


    public static String getReserved() {
        return "";
    }

    public static String getNetworkType() {
        return "WIFI";
    }


    public static String getAppVersion() {
        String versionName = ScreenUtils.getVersionName();
        String version = versionName;//1.0.0 去掉两个小数点变成数字
        // Every dot is removed from the version name, so "1.2.3" becomes "123" and "1.10.0"
        // becomes "1100"; the result stays a string.
        return "" + version.replace(".", "");
    }

    public static String getVersionName() {
        PackageManager manager = BaseApp.appContext.getPackageManager();
        PackageInfo info = null;
        // "1.0.0" is kept only when the package lookup throws; otherwise versionName is returned
        // as given.
        String version = "1.0.0";
        try {
            info = manager.getPackageInfo(BaseApp.appContext.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(BaseApp.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getImei() {
        String deviceId = "";
        try {
            // The permission is checked before the telephony service is touched, and whatever
            // getDeviceId returns is passed through unchanged.
            if (ContextCompat.checkSelfPermission(BaseApp.appContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager manager = (TelephonyManager) BaseApp.appContext.getSystemService(Activity.TELEPHONY_SERVICE);
                deviceId = manager.getDeviceId();
            }
        } catch (Throwable e) {
            // 无权限或获取失败时返回空串
        }
        return deviceId;
    }

    public static String getAppName() {
        return "dormerio";
    }

    /**
     * 设备指纹，hash(phone_id,android_id,serial);
     */
    public static String getDeviceFingerprint() {
        // The three ids are concatenated with no separator before hashing. getPhoneId is the IMEI,
        // so it contributes "" when the phone-state permission is missing.
        String key = getPhoneId() + getAndroidId() + getSerial();
        return DigestUtil.md5(key);
    }

    public static String getPhoneId() {
        return getImei();
    }


    /**
     * 渠道
     */
    @Deprecated
    public static String getChannel() {
        // The ditch.txt value takes precedence; the manifest meta-data value is used only when
        // that file is missing or empty.
        String chanelEx = getDitch();//从META-INF/ditch.txt中获取的渠道号
        String channel = getMetaDataValue("UMENG_CHANNEL");
        LogUtil.info(TAG, "META-INF ditch：" + chanelEx + "，AndroidMainfest channel:" + channel);
        if (TextUtils.isEmpty(chanelEx)) {
            chanelEx = channel;
        }
        return chanelEx;
    }

    /**
     * 利用busybox获取手机mac地址
     *
     * @return mac string
     */
    public static String getMacAddress() {
        // runCommandForLine returns the first output line containing "HWaddr". It returns null
        // when the output ends without one, and "" when the command cannot run.
        String str = runCommandForLine("busybox ifconfig", "HWaddr");

        // null from the command means no line matched, which is reported as a fixed message
        // string.
        if (str == null)
            return "网络出错，请检查网络";

        // The contains check matters because a "" result from a failed command also reaches this
        // point and is returned as "".
        if (str.length() > 0 && str.contains("HWaddr") == true) {
            // The text after the marker is kept minus its last character, then lowercased. If that
            // remainder is one character or shorter, the whole line is returned trimmed instead.
            String substring = str.substring(str.indexOf("HWaddr") + 6, str.length() - 1);
            if (substring.length() > 1) {
                str = substring.toLowerCase();
            }
        }
        return str.trim();
    }

    /**
     * The loop stops at the first line containing markline, so line then holds that line; if the
     * stream ends first, line is null.
     */
    private static String runCommandForLine(String arg_command, String markline) {
        String line = "";
        Process process = null;
        BufferedReader input = null;
        try {
            process = Runtime.getRuntime().exec(arg_command);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            input = new BufferedReader(ir);

            while ((line = input.readLine()) != null) {
                if (line.contains(markline)) {
                    break;
                }
                // Lines before the match are logged one by one; the match itself is logged once as
                // the result.
                Log.i("test", "line: " + line);
            }
            Log.i("test", "result: " + line);
        } catch (Exception e) {
            // Any failure to start or read the process gives "" rather than null.
            line = "";
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    // 忽略关闭异常
                }
            }
            if (process != null) {
                // The process is destroyed in every case, so output after the matching line is
                // never read.
                process.destroy();
            }
        }
        return line;
    }

    public static String getMarketChannel() {
        // Delegates to ChannelManager; unlike getChannel, it reads neither ditch.txt nor manifest
        // meta-data.
        return ChannelManager.getInstance().getChannel();
    }


    /**
     * 获取包信息中<meta-data>标签下value值
     */
    public static String getMetaDataValue(String name) {
        String value = "";
        ApplicationInfo appInfo = null;
        Context context = BaseApp.appContext;
        try {
            // GET_META_DATA is required, since without it the returned metaData bundle is null.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns "" when the package info or its meta-data bundle is missing; Bundle.getString
        // gives null when the key is absent or not a String.
        if (appInfo != null) {
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                value = bundle.getString(name);
            }
        }
        return value;
    }

    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        PackageInfo packageInfo;
        try {
            // Any exception from the lookup, not only NameNotFoundException, counts as not
            // installed.
            packageInfo = BaseApp.appContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * 检查手机上是否安装了淘宝
     */
    public static boolean isTaobaoInstalled(Context context) {
        return isAppInstalled("com.taobao.taobao");
    }

    /**
     * 检测网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        // Applies the same test as isNetworkAvailable, but with the caller's context.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected();
            }
        }
        return false;
    }

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();

        if (ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 是否有网络连
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.appContext.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        boolean isAvailable = false;
        if (manager != null) {
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            // True only when an active network exists and reports itself connected.
            if (networkinfo != null && networkinfo.isConnected()) {
                isAvailable = true;
            }
        }
        return isAvailable;
    }


    /**
     * 是否为移动网络
     */
    public static boolean isMobileNetwork() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();

        boolean isMobile = false;
        if (networkinfo != null && networkinfo.isConnected()) {
            if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                // Any connected type other than Wi-Fi counts as mobile, so Ethernet or Bluetooth
                // tethering also return true.
                isMobile = networkinfo.getType() != ConnectivityManager.TYPE_WIFI;
            }

        }
        return isMobile;
    }


    public static String getTopActivityName() {
        String activityName = "";
        try {
            String activityRunningName;

            ActivityManager activityManager = (ActivityManager) BaseApp.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            // Only the frontmost task is requested, and the class name of its top activity is
            // returned.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                ComponentName topComponentName = runningTaskInfos.get(0).topActivity;
                activityRunningName = topComponentName.getClassName();
                activityName = activityRunningName;
            }
        } catch (Throwable e) {
            // 获取失败时返回空串
        }
        return activityName;
    }


    /**
     * 设备信息json（mac、device_id）
     */
    public static String getDeviceInfoJson(Context mContext) {
        try {
            JSONObject jo = new JSONObject();
            String deviceId = ScreenUtils.getImei();//设备id
            String wifi = ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();//获取Wifi mac
            jo.put("mac", wifi);
            //获取device id
            if (TextUtils.isEmpty(deviceId))
                deviceId = wifi;
            // device_id falls back from the IMEI to the Wi-Fi MAC, then to ANDROID_ID; any
            // exception makes the method return null.
            if (TextUtils.isEmpty(deviceId))
                deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            jo.put("device_id", deviceId);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String getDitch() {
        String channelNo = readMetaInfFile("ditch.txt");//META-INF/ditch.txt中配置的渠道号
        return channelNo;
    }


    /**
     * 读取META-INF文件
     */
    private static String readMetaInfFile(String fileName) {
        Context context = BaseApp.appContext;
        InputStream input = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        String result = "";
        try {
            // The file is looked up as a class-loader resource under META-INF/; a missing file
            // returns "".
            input = context.getClassLoader().getResourceAsStream("META-INF/" + fileName);
            if (input == null)
                return result;
            inputStreamReader = new InputStreamReader(input);
            StringBuilder builder = new StringBuilder();
            String line;
            reader = new BufferedReader(inputStreamReader);
            line = reader.readLine();
            while (line != null) {
                // Lines are joined without separators, so a file with lines "a" and "b" yields
                // "ab".
                builder.append(line);
                line = reader.readLine();
            }
            result = builder.toString();
        } catch (Exception e) {
            // A read error returns "", because result is assigned only after the loop completes.
            return result;
        }
        try {
            reader.close();
            inputStreamReader.close();
            input.close();
        } catch (Exception e) {
            // 忽略关闭异常
        }
        return result;
    }


    public static String getOaid() {
        // Reads the "oaid" key of the default SharedPreferences through SpUtil, which gives ""
        // when it was never stored.
        return SpUtil.getString("oaid");
    }


    /**
     * 打开应用程序设置
     */
    public static void openAppSettings(Activity activity) {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own details page in system settings.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // The intent is started only when an activity resolves it, which avoids
        // ActivityNotFoundException.
        ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            activity.startActivity(intent);
        }
    }
}
