/*
 * When a subclass enables openSoftInputMode, resizes the root layout to the visible window height
 * while the soft keyboard is shown. A global layout listener added in onStart and removed in
 * onStop measures the visible frame on each layout pass and stores the keyboard height. It also
 * notifies an optional listener whether the keyboard counts as open. The class can open the
 * keyboard 500 ms after creation and hides it on back.
 */
package com.base.activity;

import android.graphics.Rect;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.base.util.KeyboardUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.interfaces.OnSoftInputOpenListener;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseSoftInputActivity extends BaseStatusBarActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 键盘高度阈值
     */
    private final int keyboardHeightThreshold = ScreenUtils.getScreenHeight() / 3;
    /**
     * Receives onSoftInputOpen after every global layout pass while the layout listener is
     * registered.
     */
    private OnSoftInputOpenListener softInputListener;
    /**
     * Last height written to the root layout params; the params change only when the visible
     * height differs from it.
     */
    private int lastLayoutHeight;
    /**
     * Height last measured by computeUsableHeight. It is reset to 0 by hideSoftInput and when the
     * listener is removed.
     */
    private int keyboardHeight = 0;
    private ViewGroup.LayoutParams contentLayoutParams;

    @Override
    protected void initBaseAfter() {
        super.initBaseAfter();
        if (initAfterOpenSoftInput()) {
            showSoftInputDelayed();
        }
    }


    public void setOnSoftInputOpenListener(OnSoftInputOpenListener listener) {
        this.softInputListener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (openSoftInputMode()) {
            addLayoutListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {

        if (openSoftInputMode()) {
            removeLayoutListener();
        }
        super.onStop();
    }

    private void addLayoutListener() {
        // Below Lollipop the listener is never added, so neither resizing nor open notifications
        // happen there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (getRootLayout() != null) {
            getRootLayout().getViewTreeObserver().addOnGlobalLayoutListener(this);
            // These are the root view's own params object, so writing height in onGlobalLayout
            // resizes the root directly.
            contentLayoutParams = getRootLayout().getLayoutParams();

        }
    }

    private void removeLayoutListener() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Removal repeats addLayoutListener's version check, so nothing is removed that was never
        // added.
        lastLayoutHeight = getRootLayout().getLayoutParams().height;
        keyboardHeight = 0;

        getRootLayout().requestLayout();
        getRootLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public boolean isSoftInputOpen() {
        LogUtil.info(tag, "softinput use height:" + computeUsableHeight() + ",height:" + ScreenUtils.getScreenHeight() + ",keyboard" + keyboardHeight + ",KEYBOARD_HEIGHT：" + keyboardHeightThreshold);
        // The log string is built first, and its computeUsableHeight call refreshes
        // keyboardHeight, so the comparison uses the current measurement. With a 1920 px screen
        // the threshold is 640: a visible frame ending at 1100 gives 820 and true, while one
        // ending at 1800 gives 120 and false.
        return keyboardHeight >= keyboardHeightThreshold;
    }

    @Override
    public void onGlobalLayout() {
        int usableHeight = computeUsableHeight();
        if (usableHeight != lastLayoutHeight) {
            // Shrinks the root to end at the top of the keyboard (1100 px in the example above)
            // and grows it back to r.bottom when the keyboard closes.
            contentLayoutParams.height = usableHeight;
            getRootLayout().requestLayout();
            lastLayoutHeight = usableHeight;
        }
        if (softInputListener != null) {
            softInputListener.onSoftInputOpen(isSoftInputOpen());
        }
    }

    /**
     * 计算可用高度，并记录键盘高度
     *
     * @return
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        getRootLayout().getWindowVisibleDisplayFrame(r);
        // Screen height minus the visible frame's bottom. A negative value is ignored and
        // keyboardHeight keeps its previous value.
        int currentKeyboardHeight = ScreenUtils.getScreenHeight() - r.bottom;

        if (currentKeyboardHeight >= 0) {
            LogUtil.info(tag, "softinput computeUsableHeight height:" + currentKeyboardHeight);
            keyboardHeight = currentKeyboardHeight;
        }
        // r.bottom is returned as the usable height, which treats the frame as starting at the top
        // of the screen.
        return r.bottom;
    }


    /**
     * 延迟启动软键盘
     */
    public void showSoftInputDelayed() {
        // Waits 500 ms, then on the main thread toggles the keyboard unless the activity is
        // finishing.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!isFinishing()) {
                        KeyboardUtil.toggleSoftInput();
                    }
                });
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        keyboardHeight = 0;
        KeyboardUtil.hideSoftInputInActivity(activity);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and may finish the activity; then the keyboard is hidden
        // and keyboardHeight cleared.
        super.onBackPressed();
        hideSoftInput();
    }

    protected boolean initAfterOpenSoftInput() {
        return false;
    }

    protected boolean openSoftInputMode() {
        return false;
    }


}
