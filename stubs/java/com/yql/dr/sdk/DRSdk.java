// Stand-in for the Dianru offer-wall ad SDK (not served by any registry): lets the app's calls run; no real service.
package com.yql.dr.sdk;

import android.content.Context;

/** Calls do nothing: there is no ad service behind it. */
public class DRSdk {
    public static void initialize(Context context, boolean debug, String userId) {
    }
}
