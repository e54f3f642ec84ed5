// Stand-in for the Triver mini-app container's StatusBarUtils (the Triver kit, not rebuilt): only the member this app's copy of TriverDebugActivity calls.
package com.alibaba.triver.kit.api.utils;

import android.app.Activity;

/** The container's status bar styling is not here: the bar keeps the app's style. */
public class StatusBarUtils {

    public static void changeStyle(Activity activity, boolean light) {
    }
}
