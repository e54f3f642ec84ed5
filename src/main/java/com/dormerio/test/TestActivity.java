package com.dormerio.test;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.interfaces.IExtraBasePresenter;

/**
 * 测试页：loads the param's url in a plain web view.
 */
public class TestActivity extends ExtraBaseActivity {

    @BindView(R.id.test_web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    public IExtraBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getActivityParam().getUrl());
    }
}
