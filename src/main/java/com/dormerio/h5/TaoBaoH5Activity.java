package com.dormerio.h5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.base.util.LogUtil;
import com.base.interfaces.IBasePresenter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.helper.ProtocolHandler;
import com.dormerio.common.interfaces.IExtraBasePresenter;

public class TaoBaoH5Activity extends ExtraBaseActivity {

    @BindView(R.id.taobao_h5_webView)
    WebView taobaoH5WebView;

    private String url;

    private String title;

    private String numIid;

        public IBasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobaoh5;
    }

    public IExtraBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        url = getActivityParam().getUrl();
        title = getActivityParam().getTitle();
        // An empty title leaves the nav bar as it is until the first page finishes.
        if (!TextUtils.isEmpty(title)) {
            setNavBarTitle(title);
        }

        numIid = getActivityParam().getNum_iid();
        // 只传了商品id（详情模式2001）时打开该商品的淘宝手机详情页
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(numIid)) {
            url = "https://h5.m.taobao.com/awp/core/detail.htm?id=" + numIid;
        }

        // The client is set before loadUrl, so the very first page already goes through these
        // hooks.
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.info(tag, "shouldOverrideUrlLoading url:" + url);

                // Returning true marks the link as handled, so app-scheme links are neither loaded
                // in the page nor acted on further.
                if (url.contains("tbopen://")) {
                    return true;
                }

                if (url.contains("tmall://")) {
                    return true;
                }

                // Links that the app's protocol handler accepts are also kept from loading in the
                // page.
                if (ProtocolHandler.getInstance().filterProtocol(activity, url)) {
                    return true;
                }

                // Any other link falls through to the default WebViewClient behaviour.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                LogUtil.info(tag, "onPageStarted url:" + url);
                showLoading();
            }


            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                LogUtil.info(tag, "onPageFinished url:" + url);
                hideLoading();
                // Replaces any title taken from the parameters with the loaded page's own title.
                setNavBarTitle(webView.getTitle());
            }
        };

        taobaoH5WebView.setWebViewClient(webViewClient);
        taobaoH5WebView.loadUrl(url);
    }
}
