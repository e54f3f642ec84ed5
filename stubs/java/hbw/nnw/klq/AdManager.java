// Stand-in for the Youmi offer-wall ad SDK (not served by any registry): lets the app's calls run; no real service.
package hbw.nnw.klq;

import android.content.Context;

/** Calls do nothing: there is no ad service behind it. */
public class AdManager {
    private static AdManager instance;

    private AdManager() {
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setEnableDebugLog(boolean enable) {
    }

    public void init(String appId, String appSecret) {
    }
}
