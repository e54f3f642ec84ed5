// Stand-in for the Triver mini-app container's HotChangeDebugTask (the container's hot-change debug tool, not rebuilt): only what this app's copy of TriverDebugActivity calls.
package com.alibaba.triver.appinfo.debug.task;

import android.os.Handler;

import com.alibaba.triver.appinfo.debug.TriverDebugActivity;

/** The hot-change tool is not here: the task starts nothing and sends no result. */
public class HotChangeDebugTask extends TriverDebugActivity.DebugTask {

    @Override
    protected void onInit(TriverDebugActivity activity, Handler handler) {
    }
}
