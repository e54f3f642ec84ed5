// Stand-in for the Triver mini-app container's resource ids (its layouts are not part of this app, not rebuilt): only the id this app's copy of TriverDebugActivity looks up.
package com.alibaba.triver;

import android.view.View;

/** No view of this app carries the container's loading view, so its lookup finds none. */
public final class R {
    public static final class id {
        public static final int loading = View.NO_ID;
    }
}
