// Stand-in for the MSA OAID (miit mdid) SDK (not served by any registry): lets the app's calls run; no real service.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
