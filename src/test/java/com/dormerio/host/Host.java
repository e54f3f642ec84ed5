package com.dormerio.host;

import com.base.config.AppConfig;
import com.base.util.ClickUtil;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What the Android system does for the app at process start and Robolectric leaves to its user.
 */
public final class Host {
    private Host() {
    }

    /**
     * Creates the content providers that the manifest declares, and lets the first tap through:
     * ButterKnife's click guard is a static flag that a pending frame turns back on, and a test
     * that ends right after a tap leaves it off for the next one; the one-click login's 3 s
     * guard is a static time that a new process starts at 0.
     */
    public static void installProviders() {
        // one SD card for the JVM, as a device has: AppConfig keeps its paths for the process
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConfig.externalStorageRoot));
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.dormerio.chuck.provider");
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastOneClick = ClickUtil.class.getDeclaredField("lastOneKeyLoginClickTime");
            lastOneClick.setAccessible(true);
            lastOneClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
