// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Arrays;

/**
 * Pull-to-refresh container, done by the support library's SwipeRefreshLayout (its spinner is the
 * header). Pull-up load-more is not offered: setEnableLoadMore only records the flag.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;

    // No initialisers: SwipeRefreshLayout's constructor already calls setEnabled.
    private boolean mRefreshDisabled;
    private boolean mDisabledByCaller;
    private boolean mLoadMoreEnabled;
    // Named in full: inside this class the simple name means SwipeRefreshLayout.OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        if (sHeaderCreater != null) {
            sHeaderCreater.createRefreshHeader(context, this); // for its set-up (colors); the spinner is the header
        }
    }

    /** A header declared inside the layout is dropped: the spinner stands in for it. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof RefreshHeader) {
                removeViewAt(i);
            }
        }
    }

    /** Sets up the header of every SmartRefreshLayout built afterwards. */
    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    /** Turns the pull gesture on or off (independently of setEnabled). */
    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mRefreshDisabled = !enabled;
        super.setEnabled(!mDisabledByCaller && enabled);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mLoadMoreEnabled = enabled;
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mDisabledByCaller = !enabled;
        super.setEnabled(enabled && !mRefreshDisabled);
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        if (primaryColorIds.length > 0) {
            setProgressBackgroundColorSchemeResource(primaryColorIds[0]);
        }
        if (primaryColorIds.length > 1) {
            setColorSchemeResources(Arrays.copyOfRange(primaryColorIds, 1, primaryColorIds.length));
        }
        return this;
    }

    /**
     * Pulling starts only when nothing inside can scroll up any more; the content may wrap its
     * list in other layouts, so every descendant now on screen is asked, not only the direct child.
     */
    @Override
    public boolean canChildScrollUp() {
        return super.canChildScrollUp() || canScrollUp(this);
    }

    private final Rect mVisibleRect = new Rect();

    private boolean canScrollUp(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE || !child.getGlobalVisibleRect(mVisibleRect)) {
                continue; // hidden, or off screen (e.g. another page of a ViewPager)
            }
            if (child.canScrollVertically(-1) || child instanceof ViewGroup && canScrollUp((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }
}
