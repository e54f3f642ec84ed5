// Stand-in for the Dianle offer-wall ad SDK's DevNativeActivity (not served by any registry, not rebuilt): only the member this app's copy of DevNativeActivity$MyTask calls.
package com.ralnenia;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** The SDK's progress screen is not here: the handler takes MyTask's frames and shows nothing. */
public class DevNativeActivity extends Activity {

    final Handler s = new Handler(Looper.getMainLooper());
}
