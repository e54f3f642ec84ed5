// Stand-in for the Beiduo offer-wall ad SDK (not served by any registry): lets the app's calls run; no real service.
package com.bb.dd;

import android.content.Context;

/** Calls do nothing: there are no offers, so showOfferWall shows nothing. */
public class BeiduoPlatform {
    public static void setAppId(Context context, String appId, String appSecret) {
    }

    public static void setUserId(String userId) {
    }

    public static void showOfferWall(Context context) {
    }
}
