/*
 * Robolectric tests for the pull-to-refresh list. Each test gets a new class instance from JUnit,
 * so it starts with a fresh activity, a three-row list with header and footer enabled, and zeroed
 * counters that the listener bumps on each callback. The footer test works by clicking the footer
 * view. The refresh tests feed synthetic touches to the inner list with pull, then use settle to
 * move the clock forward and apply the list's scroll before reading header heights.
 */
package com.dormerio.widget.pullrefreshlistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dormerio.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullRefreshListViewTest {
    private final int[] calls = new int[2]; // onRefresh, onLoadMore
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PullRefreshGotoTopListView view = new PullRefreshGotoTopListView(activity);

    @Before
    public void show() {
        view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
        view.setGotoTopListviewListener(new PullRefreshListener() {
            @Override public void onRefresh() { calls[0]++; }
            @Override public void onLoadMore() { calls[1]++; }
        });
        view.setPullRefreshHeader(true);
        view.setPullRefreshFooter(true);
        activity.setContentView(view);
        // Runs the main thread's pending work so the list is attached and laid out before a test
        // touches it, as Robolectric's paused looper leaves that work queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 点击底部加载更多，加载中不重复，showNoMore后不再加载并显示"没有更多了" */
    @Test
    public void footerLoadsMoreUntilNoMore() {
        TextView hint = activity.findViewById(R.id.pull_refresh_footer_hint);
        // The clickable footer is taken as the hint's grandparent, so changing how the footer
        // layout nests the hint breaks this cast.
        View footer = (View) hint.getParent().getParent();
        footer.performClick();
        // This second click comes while the first load is still running, so the count must stay at
        // one.
        footer.performClick();
        assertEquals(1, calls[1]);
        view.stopLoadMore();
        footer.performClick();
        assertEquals(2, calls[1]);
        view.stopLoadMore();
        // stopLoadMore comes first, so the load has ended before the footer is marked as having no
        // more data.
        view.setNoMoreData();
        footer.performClick();
        assertEquals(2, calls[1]);
        assertEquals("没有更多了", hint.getText().toString());
    }

    /** 下拉过刷新高度松开调用onRefresh，头部停在刷新高度；stopRefresh后头部收回 */
    @Test
    public void pullDownRefreshesAndStopRefreshHidesHeader() {
        View content = activity.findViewById(R.id.listview_header);
        View header = (View) content.getParent();
        pull();
        assertEquals(1, calls[0]);
        settle();
        assertTrue(content.getHeight() > 0);
        // While refreshing, the header's layout height must equal its content's measured height,
        // which must be non-zero for the check to mean anything.
        assertEquals(content.getHeight(), header.getLayoutParams().height);
        view.stopRefresh();
        settle();
        assertEquals(0, header.getLayoutParams().height);
    }

    /** 刷新中再次下拉不重复刷新；关闭下拉刷新后下拉不刷新 */
    @Test
    public void aPullRefreshesOnlyWhileEnabledAndNotRefreshing() {
        pull();
        settle();
        // This pull comes while the first refresh is still running, so it must not add a call.
        pull();
        assertEquals(1, calls[0]);
        view.stopRefresh();
        settle();
        view.setPullRefreshHeader(false);
        pull();
        assertEquals(1, calls[0]);
    }

    private void pull() {
        // A drag at x 10 from y 0 to y 400, sent straight to the inner list's onTouchEvent rather
        // than through touch dispatch. The refresh assertions rely on 400 pixels being past the
        // header's refresh height.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}})
            view.listView.onTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll is called by hand after the clock moves one second, so the list applies
        // its scroll state for that later time before heights are read.
        view.listView.computeScroll();
    }
}
