/*
 * Shows a web page full screen, with no title bar or back button, at the address passed in the
 * "URL" intent extra. JavaScript is enabled, and every link the page follows is loaded again in
 * the same WebView, so browsing stays inside this activity.
 */
package com.dormerio.activity;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormerio.R;
import com.base.util.LogUtil;

/**
 * 商品详情Activity
 *
 */
public class CommodityActivity extends BaseActivity {

    private WebView webView;
    private String url;

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity;
    }

    @Override
    protected void initContent() {
        // The address comes only from the intent's "URL" extra, and initWebView loads it at the
        // end of its setup.
        url = getIntent().getStringExtra("URL");
        initWebView();
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview_commodity);
        // 启用javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                // 当有新连接自动跳转时执行
                LogUtil.debug(tag, "url:" + url);
                // The link is loaded into the same view, and the method returns true to report
                // that it was handled here. Together these keep every followed link, including
                // redirects, inside this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 开始载入页面时调用
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 完成载入页面时调用
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 加载错误时调用
            }
        });
        webView.loadUrl(url);
    }

}
