// Stand-in for the Dianru offer-wall ad SDK (not served by any registry): lets the app's calls run; no real service.
package com.yql.dr.sdk;

import android.app.Activity;
import android.os.Bundle;

/** The offer-wall screen: there are no offers, so it closes at once. */
public class DRActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
