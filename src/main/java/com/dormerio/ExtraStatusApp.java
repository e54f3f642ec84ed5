/*
 * Tracks whether any of the app's activities is visible by counting starts against stops, and
 * posts event-bus events when the app returns to the foreground. It also gives subclasses the
 * onAppForeground hook, empty here. The hook is called on every activity start except the splash
 * and H5 screens, not only on the move to the foreground. When an activity with one specific
 * web-view class name is destroyed, it reloads user info.
 */
package com.dormerio;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.base.BaseApp;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.event.TextEvent;
import com.dormerio.common.event.TitleEvent;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.SnatchWebHelper;
import com.dormerio.h5.H5Activity;
import com.dormerio.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;

public class ExtraStatusApp extends BaseApp {

    /**
     * Activities started and not yet stopped; 0 means background, and the step from 0 to 1 marks a
     * return to the foreground.
     */
    private int activeCount;

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityCallbacks();
    }

    private void registerActivityCallbacks() {
        // registerActivityLifecycleCallbacks was added in API 14, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {

                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        // Moving inside the app from A to B keeps the count above zero, because B
                        // is started before A is stopped: 1, then 2, then back to 1.
                        activeCount++;
                        if (activeCount == 1) {
                            LogUtil.info(tag, activity.getClass().getSimpleName() + "从后台回到了前台-------------" + "is login:" + LoginHelper.getInstance().isLoggedIn() + ",open_taobao_snatch:" + SnatchWebHelper.getInstance().isSnatchEnabled());

                            // The TextEvent is posted only when the user is logged in and
                            // snatching is enabled; the empty branch covers every other case.
                            if (!LoginHelper.getInstance().isLoggedIn() || !SnatchWebHelper.getInstance().isSnatchEnabled()) {
                            } else {
                                //APP从后台回到前台
                                LogUtil.info(tag, "  ======AppStatusEvent");
                                EventBus.getDefault().post(new TextEvent(activity.getClass().getSimpleName()));
                            }

                            // Sent on every foreground transition, carrying the status bar height
                            // as a string.
                            EventBus.getDefault().post(new TitleEvent(ScreenUtils.getStatusBarHeight() + ""));
                        }

                        //activity不是SplashActivity，也不是H5Activity时才执行onAppForeground
                        if (SplashActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())
                                || H5Activity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
                            return;
                        }

                        onAppForeground();
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        activeCount--;
                        if (activeCount == 0) {
                            //APP从前台切换到了后台
                            LogUtil.info(tag, activity.getClass().getSimpleName() + "从前台切换到了后台-------------");
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        LogUtil.info(tag, "onActivityDestroyed simple name:" + activity.getClass().getSimpleName() + ",name:" + activity.getClass().getName());
                        // The full class name is compared as a string, so no type from that
                        // package is referenced here.
                        if ("com.alibaba.alibcwebview.container.AlibcWebViewActivity".equals(activity.getClass().getName())) {
                            ApiRequests2.loadUserInfo(null);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * App返回到前台时执行
     */
    protected void onAppForeground() {
    }
}
