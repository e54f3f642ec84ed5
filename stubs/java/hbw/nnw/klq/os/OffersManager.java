// Stand-in for the Youmi offer-wall ad SDK (not served by any registry): lets the app's calls run; no real service.
package hbw.nnw.klq.os;

import android.content.Context;

/** There are no offers: showOffersWall shows nothing and returns false; the rest do nothing. */
public class OffersManager {
    private static OffersManager instance;

    private OffersManager() {
    }

    public static synchronized OffersManager getInstance(Context context) {
        if (instance == null) {
            instance = new OffersManager();
        }
        return instance;
    }

    public void onAppLaunch() {
    }

    public void onAppExit() {
    }

    public void setCustomUserId(String userId) {
    }

    public void setUsingServerCallBack(boolean use) {
    }

    public boolean showOffersWall() {
        return false;
    }
}
