/*
 * Wraps a WebView taken from a layout, configures it in initView and lets callers attach title and
 * page-lifecycle listeners through setWebChromeClient and setWebViewClient. The chrome client
 * stores the page's file-chooser callback in a field and opens a system chooser through the host
 * activity; the host must then pass its result to onActivityResult, which answers that stored
 * callback and clears it. The page client asks ProtocolHandler before the caller's listener,
 * toggles the host's loading indicator and cancels every SSL error. Several paths cast the context
 * to ExtraBaseActivity, so the view only works inside such an activity.
 */
package com.dormerio.common.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.base.util.LogUtil;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.helper.ImagePickHelper;
import com.dormerio.common.helper.ProtocolHandler;
import com.dormerio.widget.ExtraBaseLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonWebView extends ExtraBaseLayout {
    @BindView(R.id.common_web_view)
    WebView commonWebView;

    /**
     * Pending callback from the single-Uri chooser path; onActivityResult checks it before
     * uploadMessageAboveL, answers it once and sets it back to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser, answered with an array or null in onActivityResult.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code shared by both chooser launches; onActivityResult uses it to tell chooser
     * results from other requests.
     */
    private final int FILECHOOSER_RESULTCODE = 1000;

    public CommonWebView(Context context) {
        super(context);
    }

    public CommonWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
            // Clears the cache, including disk files, before the settings below turn caching back
            // on with LOAD_DEFAULT.
            commonWebView.clearCache(true);
            commonWebView.getSettings().setJavaScriptEnabled(true);//支持javascript

            commonWebView.getSettings().setSavePassword(false);
            commonWebView.getSettings().setLoadWithOverviewMode(true);//适配屏幕
            commonWebView.getSettings().setUseWideViewPort(true);
            commonWebView.getSettings().setAppCacheEnabled(true);
            commonWebView.getSettings().setDomStorageEnabled(true);
            commonWebView.getSettings().setSupportZoom(true);//支持缩放
            commonWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            // Compatibility mode lets an HTTPS page load some HTTP subresources on API 21 and
            // above.
            if (Build.VERSION.SDK_INT >= 21) {
                WebSettings webSettings = commonWebView.getSettings();
                //Android 5.0以上默认不支持Mixed Content
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }


            // Exposes JsInterface to page scripts as window.h5JsDetail; the cast throws
            // ClassCastException if the view's context is not an ExtraBaseActivity.
            commonWebView.addJavascriptInterface(new JsInterface((ExtraBaseActivity) getContext()), "h5JsDetail");
            // File access is turned off after the bridge is added, and on API 16 and above file
            // URLs may not read other file URLs.
            commonWebView.getSettings().setAllowFileAccess(false);
            commonWebView.getSettings().setSavePassword(false);
            if (Build.VERSION.SDK_INT >= 16) {
                commonWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            }
            // Removes any objects registered under these three names so page scripts cannot reach
            // them through this view.
            commonWebView.removeJavascriptInterface("accessibility");
            commonWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            commonWebView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * 设置title监听
     */
    public void setWebChromeClient(final WebChromeTitleListener chromeClient) {
        // Installing a new chrome client replaces the previous one, so a second call drops the
        // earlier title listener; file uploads from the page are handled only once this method has
        // been called.
        commonWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null listener is allowed and only skips the title forwarding.
                if (null != chromeClient) {
                    chromeClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LogUtil.info(TAG, ">= 5.0 onShowFileChooser");
                // Keeps the callback until onActivityResult answers it; returning true tells the
                // WebView the app will deliver the result.
                uploadMessageAboveL = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Accepts any MIME type regardless of the page's FileChooserParams.
                intent.setType("*/*");
                ((ExtraBaseActivity) getContext()).startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                LogUtil.info(TAG, "> 4.1.1 openFileChooser");
                // The three-argument and one-argument forms both funnel into the two-argument
                // form, passing the accept type through or an empty string.
                openFileChooser(valueCallback, acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                LogUtil.info(TAG, "< 3.0 openFileChooser");
                openFileChooser(valueCallback, "");
            }

            // Stores the single-Uri callback and opens the same chooser as onShowFileChooser with
            // the same request code.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                LogUtil.info(TAG, "3.0+ openFileChooser");
                mUploadMessage = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                ((ExtraBaseActivity) getContext()).startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The host activity must forward its result here; only the chooser request code reaches
        // the file branch.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage != null) {
                // A cancelled pick or a missing intent yields null, which still answers the
                // callback before the field is cleared.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                Uri[] results = null;
                ClipData clipData;
                String dataString = null;
                // Cancelled or empty results leave dataString and clipData null, so the callback
                // receives null.
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    dataString = intent.getDataString();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    clipData = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getClipData();
                    // Multiple selection arrives as ClipData; each item's Uri fills the array in
                    // order, so three picked files give a three-element array.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // 单选结果优先于多选结果
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                    // The callback is answered and cleared together, so a later chooser request
                    // never finds a stale callback.
                    uploadMessageAboveL.onReceiveValue(results);
                    uploadMessageAboveL = null;
                }
            }
        } else if (requestCode == 10001) {       // 选择图片回调
            LogUtil.info(TAG, ImagePickHelper.getInstance().getImagePath() + "");
            String path = ImagePickHelper.getInstance().getImagePath();
            List<String> strings = new ArrayList<>();
            strings.add(path);
            LogUtil.info(TAG, ImagePickHelper.getInstance().getCallbackKey() + "");
        }
    }

    /**
     * 设置client
     */
    public void setWebViewClient(final CommonWebViewClient viewClient) {
        commonWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.info(TAG, "shouldOverrideUrlLoading url:" + url);
                // ProtocolHandler sees every URL first; when it claims the URL the load is
                // cancelled and viewClient is never asked.
                if (ProtocolHandler.getInstance().filterProtocol(getContext(), url)){
                    return true;
                }
                if (null != viewClient) {
                    return viewClient.shouldOverrideUrlLoading(view, url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap icon) {
                // Shows the host activity's loading indicator, which onPageFinished hides again;
                // both require the context to be an ExtraBaseActivity.
                super.onPageStarted(view, url, icon);
                ((ExtraBaseActivity) getContext()).showLoading();
                LogUtil.info(TAG, "onPageStarted url:" + url);
                if (null != viewClient) {
                    viewClient.onPageStarted(view, url, icon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ((ExtraBaseActivity) getContext()).hideLoading();
                LogUtil.info(TAG, "onPageFinished url:" + url);
                if (null != viewClient) {
                    viewClient.onPageFinished(view, url);
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.info(TAG, "onReceivedError" + errorCode + "," + description + failingUrl);
                if (null != viewClient) {
                    viewClient.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load, and the caller's listener is not told
                // about it.
                handler.cancel();
            }


            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                LogUtil.info(TAG, "onLoadResource url:" + url);
            }
        });
    }

    /**
     * 加载HTML代码
     */
    public void loadDataWithBaseURL(String value) {
        LogUtil.info(TAG, "content:" + value);
        // Loads the markup as text/html in UTF-8 with empty strings for the base and history URLs,
        // after logging the whole content.
        commonWebView.loadDataWithBaseURL("", value, "text/html", "UTF-8", "");
    }

    /**
     * 加载url
     */
    public void loadUrl(String value) {
        commonWebView.loadUrl(value);
    }

    /**
     * Ignores the data it receives; content comes in through loadUrl or loadDataWithBaseURL.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    protected int getLayoutId() {
        // Layout for this view; it must contain a WebView with id common_web_view, since the
        // binding class looks that view up as required.
        return R.layout.view_commonweb;
    }

}
