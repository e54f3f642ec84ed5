/*
 * Shares to Weibo from the given activity as a plain-text ACTION_SEND aimed at the Weibo package.
 * It checks first that the package is installed; when it is not, it shows a toast using the
 * activity's resources and sends nothing.
 */
package com.dormerio.common.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.dormerio.R;

/**
 * 微博分享：微博 SDK 不在本工程中，分享内容以文本交给系统分享（Intent.ACTION_SEND，指定微博），
 * 未安装微博时提示。The bitmap is not passed on.
 */
public class WeiboShareHelper {
    private final String TAG = getClass().getSimpleName();

    private static WeiboShareHelper instance;

    public static WeiboShareHelper getInstance() {
        if (instance == null) {
            synchronized (WeiboShareHelper.class) {
                if (instance == null) {
                    instance = new WeiboShareHelper();
                }
            }
        }
        return instance;
    }

    private WeiboShareHelper() {

    }

    private String weiboPackageName = "com.sina.weibo";

    /**
     * 分享到微博：标题、正文、描述、配图和链接
     */
    public void share(Activity activity, String title, String content, String description, Bitmap bitmap, String url) {
        LogUtil.info(TAG, "share title:" + title + ",url:" + url);
        if (!ScreenUtils.isAppInstalled(weiboPackageName)) {
            ToastUtil.show(activity.getResources().getString(R.string.not_weibo_tip));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Same three-line text as the WeChat share: title, content and url joined by newlines.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        intent.setPackage(weiboPackageName);
        // Started from the activity itself, so unlike the WeChat helper no NEW_TASK flag is added.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
