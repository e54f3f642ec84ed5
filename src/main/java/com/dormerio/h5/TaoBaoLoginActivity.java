package com.dormerio.h5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.base.util.LogUtil;
import com.base.interfaces.IBasePresenter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.event.PayEvent;
import com.dormerio.common.bean.SnactchOrderInfo;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.ProtocolHandler;
import com.dormerio.user.cart.CartActivity;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

public class TaoBaoLoginActivity extends ExtraBaseActivity {

    private String url;
    private String title;

    /**
     * Prefix tested in onPageFinished. It is assigned in init before the client is attached, so it
     * is never null when a page finishes.
     */
    private String interceptUrl;

    @BindView(R.id.x5_web_view)
    WebView x5WebView;

    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tao_bao_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        url = getActivityParam().getUrl();
        title = getActivityParam().getTitle();
        if (!TextUtils.isEmpty(title)) {
            setNavBarTitle(title);
        }

        LogUtil.info(tag, "init url:" + url);

        SnactchOrderInfo orderInfo = ConfigHelper.getInstance().getSnactchOrderInfo();

        interceptUrl = "https://h5.m.taobao.com/mlapp/cart.html";

        // Keeps the fixed address when no order info is stored or its intercept_url is empty.
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getIntercept_url())) {
            interceptUrl = orderInfo.getIntercept_url();
        }

        x5WebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                LogUtil.info(tag, "onLoadResource url：" + url);
            }

            // Same filtering as the plain H5 screen: returning true stops the link from loading in
            // this view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.info(tag, "shouldOverrideUrlLoading url:" + url);
                if (url.contains("tbopen://")) {
                    return true;
                }

                if (url.contains("tmall://")) {
                    return true;
                }

                if (ProtocolHandler.getInstance().filterProtocol(activity, url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                LogUtil.info(tag, "onPageStarted url:" + url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                LogUtil.info(tag, "onPageFinished url:" + url);
                // The page's own title replaces any title passed in the parameters.
                setNavBarTitle(webView.getTitle());
                // Matches by prefix, so an address with extra path, query or fragment after the
                // intercept url still triggers the cart.
                if (url.startsWith(interceptUrl)) {
                    // open the cart two seconds after the intercepted page has loaded
                    Observable.timer(2L, TimeUnit.SECONDS)
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    // Skips opening the cart if the screen started closing during
                                    // the two-second wait, for example after a PayEvent.
                                    if (activity.isFinishing()) {
                                        return;
                                    }

                                    CartActivity.openCartOrLogin(activity);
                                }
                            });
                }
            }
        });

        // These settings are applied before loadUrl, so the first page loads with JavaScript, DOM
        // storage, databases and the app cache enabled.
        WebSettings webSettings = x5WebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // The cache, database and geolocation stores live in app-private directories, because
        // getDir with mode 0 creates them as private to the app.
        webSettings.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(this.getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // The WebView keeps form data but does not offer to save passwords.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        x5WebView.loadUrl(url);

        // createInstance has to run before getInstance, which needs an existing instance to
        // return.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

    }

    /**
     * Each delivered PayEvent finishes this screen. The isFinishing check keeps a second event
     * from calling finish again.
     */
    @Subscribe
    public void onEvent(PayEvent event) {
        if (isFinishing()) {
            return;
        }

        finish();
    }

}
