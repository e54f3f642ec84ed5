/*
 * Application entry point that, on process start, picks the API environment and base URL, builds
 * the shared API client, starts push setup and subscribes to the event bus. Heavier third-party
 * setup waits for onAppForeground, which the parent class calls as activities start and which also
 * runs when a ScrollEvent arrives. A flag limits that setup to the first call. Push registration
 * happens at startup only when a stored flag equals 1; otherwise it happens when a ClickEvent
 * arrives.
 */
package com.dormerio;

import android.text.TextUtils;

import com.base.config.AppConfig;
import com.base.device.ApiClient;
import com.base.enumerate.EnvEnum;
import com.base.util.FileUtil;
import com.base.util.LogUtil;
import com.base.util.SpUtil;
import com.bun.miitmdid.core.JLibrary;
import com.dormerio.common.event.ClickEvent;
import com.dormerio.common.event.ScrollEvent;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.OaidHelper;
import com.dormerio.common.helper.PushHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.third.baiChuan.BaiChuanHelper;
import com.dormerio.third.jd.JDHelper;
import com.dormerio.third.pdd.PddHelper;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class App extends ExtraShortcutApp {

    private boolean thirdPartyInited = false;

    @Override
    public void onCreate() {
        // The parent onCreate chain runs first, so activity lifecycle callbacks and launcher
        // shortcuts exist before the network environment is set up.
        super.onCreate();

        setupNetEnv();
        PushHelper.getInstance().initAccs();
        // Registering delivers ScrollEvent and ClickEvent to the two onEvent methods below;
        // nothing in this class unregisters.
        EventBus.getDefault().register(this);
        if (SpUtil.getInt("first_init_push", 0) == 1) {
            PushHelper.getInstance().registerPush(this);
        }
    }

    @Override
    protected void onAppForeground() {
        LogUtil.info(tag, "initThird:" + thirdPartyInited);
        if (!thirdPartyInited) {
            LogUtil.info(tag, "initThird init");
            // The flag is set before any SDK call, so if a later step throws, a repeated
            // foreground call still does not rerun the sequence.
            thirdPartyInited = true;
            createDirectories();
            initMiitLibrary();

            //初始化百川sdk
            BaiChuanHelper.getHelper().initBaiChuan(this);

            //初始化京东sdk
            JDHelper.getHelper().initJDKepler(this);

            //初始化拼多多sdk
            PddHelper.getHelper().init(this);
            initX5Core();
            OaidHelper.getInstance().initOaid();
            initTaskHelpers();
        }
    }

    private void createDirectories() {
        //创建文件夹数据
        FileUtil.createDirectory(AppConfig.appRootDir);
        FileUtil.createDirectory(AppConfig.internalCacheDir);
        FileUtil.createDirectory(AppConfig.logDir);
        FileUtil.createDirectory(AppConfig.versionDir);
        FileUtil.createDirectory(AppConfig.configDir);
        FileUtil.createFile(AppConfig.configDir + "config_deviceid");
    }

    private void initTaskHelpers() {
        UmengHelper.getInstance().preInit();
        UmengHelper.getInstance().init();
    }

    private void initMiitLibrary() {
        try {
            // Any exception is caught and dropped, so the remaining foreground setup still runs
            // after a failure here.
            JLibrary.InitEntry(this);
        } catch (final Exception e) {
        }
    }

    /**
     * 初始化腾讯浏览器X5Core
     */
    private void initX5Core() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                LogUtil.info(tag, "initX5 onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                LogUtil.info(tag, "initX5 onCoreInitFinished ");
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void setupNetEnv() {
        int apiEnv = ConfigHelper.getInstance().getEnv();
        // A NONE code keeps whatever AppConfig.env already holds, and any other code replaces it;
        // for example, the TEST code makes the switch below pick the test host.
        if (apiEnv != EnvEnum.NONE.getCode()) {
            AppConfig.env = EnvEnum.getEnum(apiEnv);
        }

        ApiClient.DomainConfig config = new ApiClient.DomainConfig();
        switch (AppConfig.env) {
            case PRO:
                config.setBaseUrl("https://www.shop.example");
                break;
            case TEST:
                config.setBaseUrl("http://test.shop.example");
                break;
            case DEV:
                config.setBaseUrl("http://192.168.1.106");
                break;
            // Reached for any environment value without its own case above.
            default:
                config.setBaseUrl("https://www.shop.example"); //默认正式
        }
        // The api.base.url setting (a system property) points the app at a server on this machine.
        String settingUrl = System.getProperty("api.base.url");
        // A non-empty property wins over the URL chosen by the switch; a null or empty value keeps
        // the switch's choice.
        if (!TextUtils.isEmpty(settingUrl)) {
            config.setBaseUrl(settingUrl);
        }
        config.setAppKey("300")
                .setPackageName(getPackageName())
                .newConfig();

        ApiClient.getInstance().setDomainConfig(config)
                .buildService();
    }

    @Subscribe
    public void onEvent(ScrollEvent event) {
        LogUtil.info(tag, "SplashPrivacyFinishEvent");
        // The log text names another event; the handler only calls onAppForeground, which does
        // nothing further once thirdPartyInited is true.
        onAppForeground();
    }

    @Subscribe
    public void onEvent(ClickEvent event) {
        // Runs on every ClickEvent received; no flag here prevents a repeated registration.
        PushHelper.getInstance().registerPush(this);
    }

}
