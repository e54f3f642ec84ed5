/*
 * Android Application subclass that sets up process-wide state at startup. onCreate publishes the
 * application context and a main-thread Handler in static fields, creates two storage directories,
 * copies the base URL into UrlConfig, initializes several singletons with the context, and
 * installs a default crash handler last. Because that handler is installed last, an uncaught
 * exception thrown by an earlier step in onCreate does not pass through it.
 */
package com.dormerio.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.dormerio.common.AppConstants;
import com.dormerio.common.UrlConfig;
import com.dormerio.manager.AccountManager;
import com.dormerio.manager.ServiceInitializer;
import com.dormerio.manager.UrlOpener;
import com.dormerio.util.KeyboardUtil;
import com.dormerio.util.Logger;

import java.io.File;

public class SubApplication extends Application
{
    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    protected final String tag = getClass().getSimpleName();
    public static Context appContext;

    public static Handler mainHandler;

    /**
     * 崩溃捕获
     */
    private void installCrashHandler()
    {
        // Replaces any earlier default handler without calling it; the exception is logged and
        // then the process is killed.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex)
            {
                Logger.info(tag, ex.getLocalizedMessage());
                Logger.error(tag, "崩溃问题" + ex);

                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }


    private void initServices()
    {
        ServiceInitializer.getInstance().init(this);
    }

    private void initNetworkModule()
    {
        AccountManager.getInstance().init(getApplicationContext());
    }


    /**
     * 建立存储目录
     */
    private void createStorageDirs()
    {
        File storageDir = new File(AppConstants.STORAGE_DIR);

        if (storageDir.exists() == false)
        {
            storageDir.mkdirs();
        }

        File cacheDir = new File(AppConstants.CACHE_DIR);

        if (!cacheDir.exists())
        {
            cacheDir.mkdirs();
        }
    }

    private void  initComponents()
    {
        UrlOpener.getInstance().init(getApplicationContext());
    }

    private void applyCommonConfig()
    {
        UrlConfig.baseUrl = AppConstants.BASE_URL;
    }

    public void onCreate()
    {
        super.onCreate();

        appContext = getApplicationContext();
        // A no-arg Handler binds to the calling thread's Looper; onCreate runs on the main thread,
        // so posted work runs there.
        mainHandler = new Handler();

        KeyboardUtil.init(appContext);
        // 建立存储目录
        createStorageDirs();
        applyCommonConfig();
        initComponents();
        initNetworkModule();
        initServices();

        installCrashHandler();
    }
}
