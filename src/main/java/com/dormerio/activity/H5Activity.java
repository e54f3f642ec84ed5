/*
 * Shows a web page in a WebView under a title bar. start() packs the title and address into the
 * "TITLE" and "URL" extras, and initContent reads them back, then configures and loads the view.
 * The settings enable JavaScript, fit the page to the screen width and add the network type to the
 * user agent.
 */
package com.dormerio.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dormerio.R;
import com.dormerio.util.Logger;
import com.dormerio.util.NetworkUtil;

/**
 * 网页Activity
 *
 */
public class H5Activity extends BaseActivity {

    private WebView webView;
    private String url;

    /**
     * 启动Activity
     */
    public static void start(Context context, String title, String url) {
        // These key strings must match the ones initContent reads, or the title and address arrive
        // as null.
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initContent() {
        setTitle(getIntent().getStringExtra("TITLE"));
        url = getIntent().getStringExtra("URL");

        webView = (WebView) findViewById(R.id.webview_h5);
        webView.setWebViewClient(new H5WebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // 添加标识
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "#" + NetworkUtil.getNetworkType(this));
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);
        // 单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // The wide viewport together with overview mode zooms the page out so that its full width
        // fits the screen.
        webSettings.setUseWideViewPort(true);

        Logger.log(tag, "url:" + url);
        webView.loadUrl(url);
    }
}
