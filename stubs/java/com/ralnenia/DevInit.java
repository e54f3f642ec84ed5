// Stand-in for the Dianle offer-wall ad SDK (not served by any registry): lets the app's calls run; no real service.
package com.ralnenia;

import android.content.Context;

/** Calls do nothing: there are no offers, so showOffers shows nothing. */
public class DevInit {
    public static void initGoogleContext(Context context, String appKey) {
    }

    public static void setCurrentUserID(Context context, String userId) {
    }

    public static void showOffers(Context context) {
    }
}
