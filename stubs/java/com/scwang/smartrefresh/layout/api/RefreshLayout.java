// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** What a refresh listener or header creator may do with the layout it is given. */
public interface RefreshLayout {
    /** First id: background of the refresh indicator; the others: its colors. */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);

    RefreshLayout finishRefresh();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);
}
