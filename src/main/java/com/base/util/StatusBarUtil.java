/*
 * Adjusts the status bar look and spacing by API level. Padding and navbar backgrounds start at
 * KitKat, transparent or colored bars at Lollipop, and light-bar icons at Marshmallow. Below those
 * levels the padding, transparency, color and icon methods do nothing, and setNavBarBackground
 * falls back to a plain color. A thread-safe view id generator serves devices without
 * View.generateViewId. applyStatusBarPadding lets a bar drawn under a transparent status bar keep
 * its content below it.
 */
package com.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.base.BaseApp;
import com.base.R;

import java.util.concurrent.atomic.AtomicInteger;

public class StatusBarUtil {

    /**
     * Next id handed out by generateId, shared by all callers across threads.
     */
    private static final AtomicInteger sNextId = new AtomicInteger(1);

    /**
     * 透明状态栏时，为View增加状态栏高度
     */
    public static void applyStatusBarPadding(View view) {
        if (isKitKatOrLater()) {
            int statusHeight = ScreenUtils.getStatusBarHeight();
            // 设置View高度，增加状态栏高度
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Only explicit pixel heights grow. MATCH_PARENT and WRAP_CONTENT are negative and
            // stay as they are, so such views only get the extra padding. Calling this twice on
            // one view adds the status bar height twice.
            if (params != null && params.height > 0) {
                params.height = params.height + statusHeight;
            }
            // 设置View paddingTop，增加状态栏高度
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * 设置导航栏背景，并适配状态栏
     */
    public static void setNavBarBackground(View view) {
        applyStatusBarPadding(view);
        // The drawable is used from KitKat, the same level at which the padding above is added;
        // older devices get a plain color.
        if (StatusBarUtil.isKitKatOrLater()) {
            view.setBackground(BaseApp.getInstance().getResources().getDrawable(R.drawable.shape_navbar_backgroud));
        } else {
            view.setBackgroundColor(BaseApp.getInstance().getResources().getColor(R.color.navbar_backgroud));
        }
    }

    /**
     * Dark status bar icons on a light bar (6.0 and later).
     */
    public static void setStatusBarLight(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // OR keeps every other system UI flag; setStatusBarDark clears only this one flag with
            // AND NOT.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Light status bar icons on a dark bar.
     */
    public static void setStatusBarDark(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Makes the status bar transparent (5.0 and later). Whether content draws under it is the
     * activity's choice (BaseStatusBarActivity.isUiLayoutFullScreen).
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Translucent status is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added because
            // setStatusBarColor takes effect only with that flag set and translucency off.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 是否高于等于4.4
     */
    public static boolean isKitKatOrLater() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
    }

    /**
     * Generate a value for use in {@link View#setId(int)}, kept in the range 1..0x00FFFFFF.
     *
     * @return a generated ID value
     */
    public static int generateId() {
        // Compare-and-set loop: if another thread changes the counter between get and
        // compareAndSet, the loop retries, so no two callers get the same value until the range
        // wraps. For example, with the counter at 0x00FFFFFF it returns 0x00FFFFFF and stores 1.
        for (; ; ) {
            final int result = sNextId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
