package com.dormerio.h5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.helper.ImagePickHelper;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.webview.CommonWebView;
import com.dormerio.common.webview.CommonWebViewClient;
import com.dormerio.common.webview.WebChromeTitleListener;

/**
 * 网页：opens the param's url in the app's CommonWebView; the title is the param's, else the
 * page's.
 */
public class H5Activity extends ExtraBaseActivity {

    @BindView(R.id.web_view)
    CommonWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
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
        webView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
        webView.setWebChromeClient(new WebChromeTitleListener() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    setNavBarTitle(pageTitle);
                }
            }
        });
        webView.loadUrl(getActivityParam().getUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePickHelper.getInstance().onImagePicked(this, requestCode, resultCode, data);
        webView.onActivityResult(requestCode, resultCode, data);
    }
}
