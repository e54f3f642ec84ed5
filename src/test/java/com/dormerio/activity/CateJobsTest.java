/*
 * Robolectric journeys through the category goods page, CateActivity, against the local test
 * server set up by StandInTest. The first test launches from the splash to the home screen and
 * taps a home tile. It checks the sales and price sort tabs, paging through the footer, and
 * opening a goods item. The other two drive the price filter panel. Helpers wait by idling the
 * main looper in 50 ms steps for up to a minute. They read the goods straight from the
 * CommodityAdapter stored as the list's tag, flattening its rows of two.
 */
package com.dormerio.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.util.SpUtil;
import com.dormerio.R;
import com.dormerio.a.CommodityAdapter;
import com.dormerio.entity.CommodityDetails.CommodityDetail;
import com.dormerio.host.StandInTest;
import com.dormerio.host.User;
import com.dormerio.main.MainActivity;
import com.dormerio.splash.SplashActivity;
import com.dormerio.widget.horizontallistview.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.ToDoubleFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old category inner page (SkipUtil 2001 → CateActivity) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CateJobsTest extends StandInTest {

    @Test
    public void aCategoryTileOpensItsGoodsBySalesThenByPriceLoadingMoreAndAGoodsOpensItsPage() throws Exception {
        // a later launch to the home tab, then its tile of route 2001 (分类内页): 全部, the third event row's second
        SpUtil.putBoolean("first_declare", false);
        SpUtil.putString("install_permission_option", "over");
        SpUtil.putInt("tjh_version_code", 100);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash starts the home screen on its own. The test waits until that start is
        // recorded, then builds MainActivity from the recorded intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        // Consumes one more started intent, so the next() after the tile tap returns the intent
        // the tile started.
        next();
        // The tile is null until the home screen's data has loaded, so the click waits for it.
        waitFor(() -> User.eventTile(home, 2, 1) != null);
        User.eventTile(home, 2, 1).performClick();
        CateActivity cate = shown(next());
        assertEquals("全部", text(cate.getWindow().getDecorView(), R.id.old_title_text));
        // 20 a page, 2 a row, best sellers first
        assertEquals(20, goods(cate, 0).size());
        // false means descending: each volume must be no greater than the one before it.
        assertOrdered(goods(cate, 0), d -> Double.parseDouble(d.getVolume()), false);

        // the 价格 tab: cheapest first; its footer loads the rest, a short page ends the list
        View priceTab = ((ViewGroup) ((HorizontalListView) cate.findViewById(R.id.commodity_horizontal_listvew)).getChildAt(0)).getChildAt(3);
        // The tabs are children of the LinearLayout inside the HorizontalListView, so child 3 is
        // the fourth tab, expected to be the price tab.
        assertEquals("价格", ((TextView) priceTab).getText().toString());
        priceTab.performClick();
        // Page 3 of cate.pages holds the price sort; its first load fills a page of 20.
        waitFor(() -> goods(cate, 3).size() == 20);
        // Two levels above the footer hint is the view whose click loads the next page, as the
        // wait below confirms.
        View page = cate.pages.get(3);
        ((View) page.findViewById(R.id.pull_refresh_footer_hint).getParent().getParent()).performClick();
        waitFor(() -> goods(cate, 3).size() > 20);
        // the 21 Taobao/Tmall goods of goods.json: the second page is short and ends the list
        assertEquals(21, goods(cate, 3).size());
        assertOrdered(goods(cate, 3), d -> Double.parseDouble(d.getPrice()), true);
        // After the short second page the footer shows its no-more hint.
        assertEquals("没有更多了", text(page, R.id.pull_refresh_footer_hint));

        // a goods opens its Taobao page
        CommodityDetail first = goods(cate, 3).get(0);
        ListView list = (ListView) page.findViewById(R.id.listview);
        // Scrolls back and waits for row 0 to be laid out first, so getChildAt(0) is the row
        // holding the first goods.
        list.setSelection(0);
        waitFor(() -> list.getFirstVisiblePosition() == 0);
        // The left cell of a two-item row shows the first goods of that pair.
        View cell = list.getChildAt(0).findViewById(R.id.old_commodity_left);
        assertTrue(cell.isShown());
        assertEquals(first.getTitle(), text(cell, R.id.old_commodity_title));
        cell.performClick();
        // The detail screen's WebView is expected to load the item URL built from the goods'
        // open_iid.
        CommodityActivity detail = Robolectric.buildActivity(CommodityActivity.class, next()).setup().get();
        assertEquals("https://item.taobao.com/item.htm?id=" + first.getOpen_iid(), shadowOf((WebView) detail.findViewById(R.id.webview_commodity)).getLastLoadedUrl());
    }

    /** The category page of this intent, once its first sort page has loaded. */
    private static CateActivity shown(Intent intent) throws Exception {
        // Waiting for page 0 to fill keeps later checks from reading an empty adapter.
        CateActivity cate = Robolectric.buildActivity(CateActivity.class, intent).setup().get();
        waitFor(() -> goods(cate, 0).size() > 0);
        return cate;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call moves on to the following
     * start, unlike peekNextStartedActivity.
     */
    private static Intent next() { return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }

    private static void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            // The assertion sits inside the loop, so a stuck condition fails after 60 seconds
            // instead of hanging. Each round sleeps 50 ms for the network threads, then runs
            // main-looper tasks due within the next 50 ms.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The goods the sort page lists, row by row. */
    private static List<CommodityDetail> goods(CateActivity cate, int page) {
        List<CommodityDetail> all = new ArrayList<>();
        // getData returns rows of two, and null slots are skipped. For example, 21 goods make 11
        // rows whose last has a null second slot, and flattening gives back 21.
        for (CommodityDetail[] row : ((CommodityAdapter) cate.pages.get(page).findViewById(R.id.pull_refresh_gotop_listview).getTag()).getData()) {
            for (CommodityDetail d : row) if (d != null) all.add(d);
        }
        return all;
    }

    private static void assertOrdered(List<CommodityDetail> goods, ToDoubleFunction<CommodityDetail> by, boolean asc) {
        // With asc true each value must be at least the previous one; asc false flips the sign. So
        // volumes 90, 70, 70 pass a descending check and 70, 90 fail it. The failing goods' title
        // is the assertion message.
        for (int i = 1; i < goods.size(); i++) assertTrue(goods.get(i).getTitle(), (asc ? 1 : -1) * (by.applyAsDouble(goods.get(i)) - by.applyAsDouble(goods.get(i - 1))) >= 0);
    }

    private static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    /** Types a price range into the filter panel and taps 确定. */
    private static void search(CateActivity cate, String min, String max) {
        ((TextView) cate.findViewById(R.id.search_top_bar_filter_min_price_edit)).setText(min);
        ((TextView) cate.findViewById(R.id.search_top_bar_filter_max_price_edit)).setText(max);
        // The search button reads both price fields at click time, so the fields must be filled
        // before this click.
        cate.findViewById(R.id.search_top_bar_search_button).performClick();
    }

    @Test
    public void theFilterKeepsThePriceRangeTurnsTheOrderAndRefusesAMinimumAboveTheMaximum() throws Exception {
        CateActivity cate = shown(new Intent(RuntimeEnvironment.getApplication(), CateActivity.class).putExtra("TITLE", "全部"));
        View panel = cate.findViewById(R.id.search_top_bar_filter_layout);
        // Opens the filter panel.
        cate.findViewById(R.id.top_bar_setting_text).performClick();
        assertTrue(panel.isShown());
        // A minimum of 200 above a maximum of 100 is refused with a toast, and the panel stays
        // open.
        search(cate, "200", "100");
        assertEquals("最低价不能高于最高价", text(ShadowToast.getLatestToast().getView(), R.id.toast_txt));
        assertTrue(panel.isShown());
        // Choosing ascending before the valid search turns the sales page to fewest sales first.
        cate.findViewById(R.id.search_top_bar_asc_text).performClick();
        search(cate, "50", "150");
        // A valid range closes the panel and reloads page 0.
        assertTrue(!panel.isShown());
        waitFor(() -> goods(cate, 0).size() > 0);
        List<CommodityDetail> found = goods(cate, 0);
        for (CommodityDetail d : found) assertTrue(d.getTitle(), Double.parseDouble(d.getPrice()) >= 50 && Double.parseDouble(d.getPrice()) <= 150);
        // 升序 turns the 销量 page to the fewest sales first
        assertOrdered(found, d -> Double.parseDouble(d.getVolume()), true);
        // More than one goods to compare and fewer than a full page of 20, so the range did narrow
        // the list.
        assertTrue(found.size() > 1 && found.size() < 20);
    }

    @Test
    public void aFilterSearchFromAnotherSortTabListsEachGoodsOnce() throws Exception {
        CateActivity cate = shown(new Intent(RuntimeEnvironment.getApplication(), CateActivity.class).putExtra("TITLE", "全部"));
        // the first sort page has loaded more, so its next answers add to its rows
        ((View) cate.pages.get(0).findViewById(R.id.pull_refresh_footer_hint).getParent().getParent()).performClick();
        // Page 0 now holds more than one page of goods before the filter runs.
        waitFor(() -> goods(cate, 0).size() > 20);
        View priceTab = ((ViewGroup) ((HorizontalListView) cate.findViewById(R.id.commodity_horizontal_listvew)).getChildAt(0)).getChildAt(3);
        priceTab.performClick();
        // Switches to the price tab so the filter search starts from a tab other than the first.
        waitFor(() -> goods(cate, 3).size() == 20);

        cate.findViewById(R.id.top_bar_setting_text).performClick();
        search(cate, "50", "150");
        // The search fills page 0 even though the price tab was showing, as the pager check below
        // confirms.
        waitFor(() -> goods(cate, 0).size() > 0);
        // time for any second answer to arrive
        long settled = System.currentTimeMillis() + 1500;
        // A time-only condition just pumps the looper for 1.5 seconds, so any late second answer
        // is already in the adapter before the check.
        waitFor(() -> System.currentTimeMillis() > settled);

        assertEquals(0, cate.viewPager.getCurrentItem());
        List<String> ids = new ArrayList<>();
        // Each open_iid may appear only once; a repeat fails with that goods' title.
        for (CommodityDetail d : goods(cate, 0)) {
            assertTrue(d.getTitle(), !ids.contains(d.getOpen_iid()));
            ids.add(d.getOpen_iid());
        }
    }
}
