// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A pull-to-refresh header. */
public interface RefreshHeader {
    View getView();
}
