package com.dormerio.h5;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.SnactchOrderInfo;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.ProtocolHandler;
import com.dormerio.common.helper.SnatchWebHelper;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.webview.SnactchJsInterface;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Taobao pages (cart, orders, goods) in the X5 web view, when the Baichuan SDK does not show them.
 */
public class X5Activity extends ExtraBaseActivity {

    @BindView(R.id.x5_web_view)
    WebView x5WebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5;
    }

    public IExtraBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        final String title = getActivityParam().getTitle();
        if (!TextUtils.isEmpty(title)) {
            setNavBarTitle(title);
        }
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.getSettings().setDomStorageEnabled(true);
        // The order page script reports each order id through "snactchJsDetail" (loadOrderData).
        x5WebView.addJavascriptInterface(new SnactchJsInterface(this, null), "snactchJsDetail");
        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // App links (tbopen://, tmall://, ...) are handled or dropped by ProtocolHandler.
                if (ProtocolHandler.getInstance().filterProtocol(activity, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
                if (TextUtils.isEmpty(title)) {
                    setNavBarTitle(view.getTitle());
                }
                // With snatching on, a page whose address starts with the configured url gets the
                // configured script.
                SnactchOrderInfo info = ConfigHelper.getInstance().getSnactchOrderInfo();
                if (SnatchWebHelper.getInstance().isSnatchEnabled() && url.startsWith(info.getUrl())) {
                    view.loadUrl(info.getJs());
                }
            }
        });
        showLoading();
        x5WebView.loadUrl(getActivityParam().getUrl());
    }
}
