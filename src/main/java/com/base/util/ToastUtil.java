/*
 * Shows messages as a centered, long-duration toast with its own layout, whose text is parsed as
 * HTML. show picks the route: the system toast when notifications are enabled, otherwise the
 * current activity's own showToast.
 */
package com.base.util;

import android.support.v4.app.NotificationManagerCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.base.BaseApp;
import com.base.R;
import com.base.activity.BaseActivity;

public class ToastUtil {

    private static final String TAG = "Toast消息";

    public static void showResText(int resId) {
        // Zero and negative ids are ignored rather than looked up.
        if (resId <= 0) return;
        show(BaseApp.getInstance().getString(resId));
    }


    public static void show(CharSequence text) {
        // Empty text and the literal string "null" are logged and dropped, so callers may pass
        // values they have not checked.
        if (TextUtils.isEmpty(text) || "null".equals(text)) {
            LogUtil.info(TAG, "内容为空，忽略");
            return;
        }

        BaseActivity activity = ActivityStack.currentActivity();
        try {
            // Any exception from this check or from the toast call falls back to showToast. When
            // notifications are off and there is no live activity, nothing is shown.
            boolean notificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            LogUtil.info("ToastUtil", "notificationsEnabled:" + notificationsEnabled + ",text" + text);
            if (notificationsEnabled) {
                showToast(text);
            } else {
                if (activity != null && !activity.isFinishing()) {
                    activity.showToast(text);
                }
            }
        } catch (Exception e) {
            showToast(text);
        }
    }

    /**
     * 在屏幕中间显示Toast信息
     */

    public static void showToast(CharSequence text) {
        makeToast(text).show();
    }

    public static  Toast makeToast(CharSequence text) {
        // Built on the application context, so the toast does not depend on any activity.
        final Toast toast = new Toast(BaseApp.appContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        View toastView = inflateToastView();
        setToastText(toastView, text);
        toast.setView(toastView);
        return toast;
    }

    public static View inflateToastView() {
        return View.inflate(BaseApp.appContext, R.layout.toast_content, null);
    }

    public static void setToastText(View toastView, CharSequence text) {
        TextView msg = (TextView) toastView.findViewById(R.id.toast_txt);
        // Empty text leaves the layout's default text. Other text goes through Html.fromHtml, so
        // markup is rendered and a literal "<" must be escaped.
        if (!TextUtils.isEmpty(text))
            msg.setText(Html.fromHtml(text.toString()));
    }

}
