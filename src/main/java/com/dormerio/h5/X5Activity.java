package com.dormerio.h5;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.SnactchOrderInfo;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.ProtocolHandler;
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
        // 订单页抓取脚本经 snactchJsDetail.loadOrderData 回传订单号（order/snactch → BeanEvent）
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
                // 抓取开启（mode 1）且页面匹配配置地址时注入配置的抓取脚本
                SnactchOrderInfo info = ConfigHelper.getInstance().getSnactchOrderInfo();
                if (info != null && info.getMode() == 1 && info.getUrl() != null && url.startsWith(info.getUrl())) {
                    view.loadUrl(info.getJs());
                }
                if (TextUtils.isEmpty(title)) {
                    setNavBarTitle(view.getTitle());
                }
            }
        });
        showLoading();
        x5WebView.loadUrl(getActivityParam().getUrl());
    }
}
