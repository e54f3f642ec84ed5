/*
 * Configures the status bar in two steps. Before the layout is built it picks light or dark icons,
 * optionally makes the bar transparent, sets a colour and requests layout behind the bar. After
 * the layout it pads the nav bar for the status bar and reapplies the light-status-bar flag.
 * Defaults are light, transparent, layout behind the bar, nav bar padding on and no colour.
 */
package com.base.activity;

import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;

import com.base.util.StatusBarUtil;

public abstract class BaseStatusBarActivity extends BaseToastActivity {

    @Override
    protected void initBaseBefore() {
        super.initBaseBefore();
        if (isStatusBarLight()) {
            StatusBarUtil.setStatusBarLight(getWindow());
        } else {
            StatusBarUtil.setStatusBarDark(getWindow());
        }
        if (isStatusBarTransparent()) {
            StatusBarUtil.setTransparentStatusBar(activity);
        }
        // 0 means no colour, so setStatusBarColor is skipped; getStatusBarColor returns a colour
        // int, not a resource id.
        if (getStatusBarColor() != 0) {
            StatusBarUtil.setStatusBarColor(activity, getStatusBarColor());
        }
        //沉浸模式
        if (isUiLayoutFullScreen()) {
            // Lets content draw under the status bar; with the default true, the nav bar padding
            // applied in initBaseAfter keeps its contents below the bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void initBaseAfter() {
        super.initBaseAfter();
        if (isNavBarAdapterStatusBarSmart() && hasNavBar()) {
            // Requires hasNavBar to be true because navBar is null otherwise.
            StatusBarUtil.applyStatusBarPadding(navBar);
        }
        // setSystemUiVisibility replaces all flags, so LAYOUT_FULLSCREEN is passed again when
        // isUiLayoutFullScreen returns true.
        if (isStatusBarLight() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | (isUiLayoutFullScreen() ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : 0));
        }
    }

    @ColorInt
    protected int getStatusBarColor() {
        return 0;
    }

    /**
     * 状态栏是否亮色
     *
     * @return
     */
    protected boolean isStatusBarLight() {
        return true;
    }

    /**
     * 状态栏是否全屏
     *
     * @return
     */
    protected boolean isUiLayoutFullScreen() {
        return true;
    }

    /**
     * 状态栏是否透明
     *
     * @return
     */
    protected boolean isStatusBarTransparent() {

        return true;
    }

    /**
     * 导航栏是否适应状态栏
     *
     * @return
     */
    protected boolean isNavBarAdapterStatusBarSmart() {
        return true;
    }
}
