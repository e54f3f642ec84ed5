/*
 * Shares a title, a description and a link as one plain-text ACTION_SEND aimed at the WeChat
 * package. shareToWeChat and shareToMoments both go to share, so they build the same intent. share
 * uses the application context from BaseApp and first checks that the package is installed; when
 * it is not, it shows a toast and stops.
 */
package com.dormerio.common.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.base.BaseApp;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.dormerio.R;

/**
 * 微信分享：微信 SDK 不在本工程中，分享内容（标题、描述、链接）以文本交给系统分享（Intent.ACTION_SEND，
 * 指定微信），未安装微信时提示。The thumbnail bitmap is not passed on.
 */
public class WeChatShareHelper {
    private final String TAG = getClass().getSimpleName();

    private static WeChatShareHelper instance;

    public static WeChatShareHelper getInstance() {
        if (instance == null) {
            synchronized (WeChatShareHelper.class) {
                if (instance == null) {
                    instance = new WeChatShareHelper();
                }
            }
        }
        return instance;
    }

    private WeChatShareHelper() {

    }

    /**
     * The same package name is used for the installed check and for setPackage, so the chooser
     * offers only that app's targets.
     */
    private String wxPackageName = "com.tencent.mm";

    /**
     * 分享给微信好友
     */
    public void shareToWeChat(String title, String content, Bitmap bitmap, String url) {
        share(title, content, url);
    }

    /**
     * 分享到朋友圈
     */
    public void shareToMoments(String title, String content, Bitmap bitmap, String url) {
        share(title, content, url);
    }

    private void share(String title, String content, String url) {
        LogUtil.info(TAG, "share title:" + title + ",url:" + url);
        Context context = BaseApp.context;
        if (!ScreenUtils.isAppInstalled(wxPackageName)) {
            ToastUtil.show(context.getResources().getString(R.string.not_wx_tip));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // With title A, content B and url C the text is A, B and C on three lines; a null part
        // shows as the word null.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        intent.setPackage(wxPackageName);
        Intent chooser = Intent.createChooser(intent, title);
        // NEW_TASK is needed because the chooser is started from an application context rather
        // than an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
