/*
 * Shares text to QQ and opens QQ chats without the QQ SDK. Both share entry points go through
 * share, which checks that QQ is installed, builds a plain-text ACTION_SEND aimed at the QQ
 * package and shows it through a chooser. Chat opens an mqqwpa view link for a number. If QQ is
 * missing, each path only shows the not_qq_tip toast and returns.
 */
package com.dormerio.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.base.BaseApp;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.dormerio.R;

/**
 * QQ 分享与客服：QQ SDK 不在本工程中。分享以文本交给系统分享（Intent.ACTION_SEND，指定 QQ），
 * 聊天用 QQ 的 mqqwpa 链接打开，未安装 QQ 时提示。The picture url is not passed on.
 */
public class QqShareHelper {
    private final String TAG = getClass().getSimpleName();

    private static QqShareHelper instance;

    public static QqShareHelper getInstance() {
        if (instance == null) {
            synchronized (QqShareHelper.class) {
                if (instance == null) {
                    instance = new QqShareHelper();
                }
            }
        }
        return instance;
    }

    private QqShareHelper() {

    }

    private String qqPackageName = "com.tencent.mobileqq";

    /**
     * 客服QQ号：原号码不在代码中，这里是占位值
     */
    private String customerServiceQq = "YOUR_SERVICE_QQ";

    /**
     * 分享给QQ好友
     */
    public void shareToQq(Activity activity, String title, String content, String picUrl, String url) {
        // Builds exactly the same intent as shareToQzone.
        share(activity, title, content, url);
    }

    /**
     * 分享到QQ空间
     */
    public void shareToQzone(Activity activity, String title, String content, String picUrl, String url) {
        share(activity, title, content, url);
    }

    private void share(Activity activity, String title, String content, String url) {
        LogUtil.info(TAG, "share title:" + title + ",url:" + url);
        if (!ScreenUtils.isAppInstalled(qqPackageName)) {
            ToastUtil.show(activity.getResources().getString(R.string.not_qq_tip));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Title, content and link go on three lines, for example "Sale", "Half off" and "u" give
        // "Sale\nHalf off\nu". A null part becomes the text "null".
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        // setPackage limits the chooser to targets inside the QQ app.
        intent.setPackage(qqPackageName);
        // No NEW_TASK flag is added here, so this relies on being started from an Activity.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * 打开与某QQ号的聊天
     */
    public void openQqChat(Context context, String qq) {
        LogUtil.info(TAG, "openQqChat qq:" + qq);
        if (!ScreenUtils.isAppInstalled(qqPackageName)) {
            ToastUtil.show(context.getResources().getString(R.string.not_qq_tip));
            return;
        }
        // The number is appended to the uin parameter as given.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        // NEW_TASK is needed because context may be the application context, as it is in
        // openDefaultCustomerService.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开客服QQ
     */
    public void openCustomerService(Context context) {
        openQqChat(context, customerServiceQq);
    }

    /**
     * 打开客服QQ（H5 调用，无页面 context）
     */
    public void openDefaultCustomerService() {
        // Works without a page because openQqChat adds NEW_TASK.
        openCustomerService(BaseApp.context);
    }
}
