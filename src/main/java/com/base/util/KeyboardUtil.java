/*
 * Shows, hides, toggles and queries the soft keyboard through InputMethodManager. showSoftInput
 * and hideSoftInputInActivity get the service from the context they are given or the field's
 * context. hideSoftInput, toggleSoftInput and isSoftInputActive use BaseApp.appContext instead.
 */
package com.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.base.BaseApp;

public class KeyboardUtil  {

    /**
     * 显示输入框的软键盘
     *
     * @param et 输入框
     */
    public static void showSoftInput(EditText et) {
        Context ctx = et.getContext();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 means neither SHOW_IMPLICIT nor SHOW_FORCED is requested.
        imm.showSoftInput(et, 0);
    }

    public static void hideSoftInputInActivity(Context ct) {
        InputMethodManager imm = (InputMethodManager) ct
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The context must be an Activity or this cast throws. The keyboard is hidden only
            // when some view holds focus, because that view's window token is what gets passed.
            Activity activity = (Activity) ct;
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(((Activity) (ct)).getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * 隐藏输入框的软键盘
     *
     * @param et 输入框
     */
    public static void hideSoftInput(EditText et) {
        InputMethodManager imm = (InputMethodManager) BaseApp.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so it only has an effect while the field is attached to a
        // window.
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * 如果软键盘已经显示，做短信隐藏，如果隐藏了，则做显示处理
     */
    public static void toggleSoftInput() {
        Context ctx = BaseApp.appContext;
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the keyboard is hidden it is shown with no flags. When it is shown, HIDE_NOT_ALWAYS
        // hides it unless it was opened with SHOW_FORCED.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 软键盘是否激活显示
     */
    public static boolean isSoftInputActive(EditText et) {
        Context ctx = BaseApp.appContext;
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // True when the field is the view the input method currently serves, which is not a direct
        // measure of the keyboard being on screen.
        return imm.isActive(et);
    }

}
