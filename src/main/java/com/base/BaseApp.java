/*
 * Sets up process-wide state for the app. A static block registers the default pull-to-refresh
 * header before any layout exists. onCreate publishes the application context and instance through
 * static fields, installs a crash handler, starts a background log cleanup, initialises the image
 * loader and applies a StrictMode VM policy. The static getters return null until onCreate has
 * run.
 */
package com.base;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import com.base.device.ImageLoader;
import com.base.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

public class BaseApp extends MultiDexApplication {
    protected final String tag = getClass().getSimpleName();
    public static Context appContext;
    public static Context context;
    public static BaseApp instance;

    static {
        // Runs once when the class loads. Every SmartRefreshLayout created later gets a
        // BezierRadarHeader with white and color_head as its primary colours, unless it sets its
        // own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.color_head);//全局设置主题颜色
                return new BezierRadarHeader(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields hold the same application context, which outlives any activity.
        appContext = context = getApplicationContext();
        instance = this;
        setupCrashHandler();
        initBackgroundTasks();
        ImageLoader.getInstance().init(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
    }

    /**
     * 其他线程
     */
    private void initBackgroundTasks() {
        // Deletes logs older than the passed value 3 on a separate thread, so onCreate does not
        // wait on file work. Any exception is swallowed, so a failed cleanup never reaches the
        // crash handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.deleteExpiredLogs(3);
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    /**
     * 崩溃处理
     */
    private void setupCrashHandler() {

        // Replaces the default handler for every thread. The message is logged and then the
        // process kills itself, so no earlier handler is called.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                LogUtil.info(tag, ex.getLocalizedMessage());
                LogUtil.error(tag, "崩溃问题" + ex);
                Process.killProcess(Process.myPid());
            }
        });
    }

    public static Context getContext() {
        return appContext;
    }

    public static BaseApp getInstance() {
        return instance;
    }

}
