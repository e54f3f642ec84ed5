/*
 * Drives the app's home tab and goods screens end to end under Robolectric, against a local test
 * server that is restarted before each test and records tracks, likes, shares and daily tasks per
 * user. Each test logs a seeded user in (or leaves the app logged out) and calls launch to go from
 * splash to MainActivity. It then clicks views and waits with waitFor and idle, which alternate
 * real sleeps, so background answers can arrive, with idling the main looper. Started screens come
 * from the shadow application's queue through started, which drains it; openStarted builds the
 * last one. Assertions read adapter data, shown texts, loaded WebView URLs and what the server
 * recorded for user 10001.
 */
package com.dormerio.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.bean.ActivityParamBean;
import com.base.device.ApiClient;
import com.base.util.ClipboardUtil;
import com.base.util.SpUtil;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.base.device.ImageLoader;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.PicInfo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.dormerio.common.bean.TaoBaoControlInfo;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.GoodsJumpHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.ShareInfoParser;
import com.dormerio.common.util.SkipUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.goods.rob.RobActivity;
import com.dormerio.host.StandInTest;
import com.dormerio.host.User;
import com.dormerio.main.MainActivity;
import com.dormerio.main.index.IndexNewFragment;
import com.dormerio.main.index.selected.IndexSelectedFragment;
import com.dormerio.splash.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.RoutesGoods;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab and the goods screens, from the launcher against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest extends StandInTest {
    /**
     * Controller of the MainActivity that launch builds; homeTabs and homeList read through it,
     * and the offline test replaces it with a second MainActivity.
     */
    private ActivityController<MainActivity> main;

    /** A fresh server (same address) for each test: no tracks, likes, shares or tasks yet. */
    @Before
    public void freshServer() throws Exception {
        // recorded() is checked with exact sizes (size() == 1, isEmpty()), so each test needs a
        // server whose lists start empty.
        restartServer();
    }

    /** User 10001 of the stand-in logged in, as the app stores him; sid: he has authorised Taobao. */
    private static void login(boolean sid) throws Exception {
        JsonObject user = seededUser(0);
        // Stored as 1 or 0 because the app reads it back through getIsSid as an int;
        // aNewUserAuthorises... compares it with 0 and 1.
        user.addProperty("is_sid", sid ? 1 : 0);
        logIn(user);
    }

    /** A later launch (declaration, permissions and guide done before): splash, then the home tab with its goods. */
    private MainActivity launch() throws Exception {
        // These preferences are written before the splash is built, so its first-run branches are
        // already passed when it decides where to go.
        SpUtil.putBoolean("first_declare", false);
        SpUtil.putString("install_permission_option", "over");
        SpUtil.putInt("tjh_version_code", 100);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A one-element array, because the lambda below may only capture effectively final locals
        // yet must hand the found intent out.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so it is kept the moment it is
        // seen rather than peeked and read again.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        // An item count above 2 waits past the head row until goods rows have arrived from the
        // server.
        waitFor(() -> homeList().getAdapter() != null && homeList().getAdapter().getItemCount() > 2);
        // Drains whatever the launch itself started, so later startedScreen and openStarted calls
        // see only intents caused by the test's own clicks.
        started();
        return main.get();
    }

    private List<Fragment> homeTabs() {
        // The first fragment of MainActivity's manager is cast to IndexNewFragment; its child
        // fragments are the home tabs, one per pager page (the first test expects 8).
        IndexNewFragment index = (IndexNewFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        return index.getChildFragmentManager().getFragments();
    }

    /**
     * The first tab is the selected-goods tab; its list view is searched depth first for the first
     * RecyclerView it contains.
     */
    private RecyclerView homeList() { return find(((IndexSelectedFragment) homeTabs().get(0)).getListView(), RecyclerView.class); }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Polls for at most 60 seconds of wall-clock time; the condition is checked before any
        // idling, so one already true returns at once, and a timeout fails the test with "timed
        // out".
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
        }
    }

    /** Lets the app run for a while: background answers arrive, the main thread works them off. */
    static void idle(long ms) throws Exception {
        // The real sleep lets worker threads finish network calls and post their results;
        // advancing the main looper by the same span then runs those posts and any delayed tasks
        // due by then.
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first pre-order search: the view itself wins, then each child subtree in index
        // order; a view that is not a ViewGroup never enters the loop, and null means no match.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static <T extends View> T find(Activity screen, Class<T> type) { return find(screen.getWindow().getDecorView(), type); }

    static View row(RecyclerView list, int position) throws Exception {
        // findViewHolderForAdapterPosition only finds bound holders, so the list is scrolled there
        // and the looper idled to lay the row out first.
        list.scrollToPosition(position);
        idle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with this id name the screen shows, or null. */
    static View shown(Activity screen, String idName) {
        View v = screen.findViewById(screen.getResources().getIdentifier(idName, "id", screen.getPackageName()));
        // isShown also checks every ancestor, so a view inside a hidden container counts as
        // absent, just like a missing id.
        return v != null && v.isShown() ? v : null;
    }

    static List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        // Each getNextStartedActivity call removes one intent, so the loop empties the queue and
        // returns the intents in start order.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) all.add(i);
        return all;
    }

    /** Opens the screen the app started last, as Android does. */
    static Activity openStarted() throws Exception {
        List<Intent> all = started();
        // Only the newest intent is opened; earlier ones were drained by started() and are
        // dropped.
        Intent intent = all.get(all.size() - 1);
        // The intent must carry an explicit component, whose class name is loaded and built
        // through create, start and resume; the 300 ms idle lets the screen's first requests
        // return.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle(300);
        return screen;
    }

    /**
     * The first intent started since the last drain; calling this also drains the rest.
     */
    static String startedScreen() { return started().get(0).getComponent().getClassName(); }

    /**
     * Adapter position 0 is the head row, so data index is position minus 1: a row at adapter
     * position 3 shows data item 2.
     */
    static GoodsInfo goodsOf(RecyclerView list, View row) { return (GoodsInfo) items(list).get(list.getChildAdapterPosition(row) - 1); }

    static List<?> items(RecyclerView list) { return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData(); }

    static String texts(View view) { return User.texts(view, new StringBuilder()); }

    static String loadedUrl(Activity screen) { return shadowOf(find(screen, WebView.class)).getLastLoadedUrl(); }

    static List<JsonObject> recorded(String kind) {
        try {
            return RoutesGoods.recorded(server.state(), kind, "10001");
        } catch (StandInServer.Refusal e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gson's lenient parsing accepts the unquoted keys and single quotes; title and content are
     * pasted in raw, so a quote inside them would break the JSON.
     */
    static AdInfo tile(int local, String title, String content) { return new Gson().fromJson("{type:100,local:" + local + ",title:'" + title + "',content:'" + content + "'}", AdInfo.class); }

    @Test
    public void theHomeTabShowsItsHeadAndGoodsPageByPageAndEachOtherTabIsItsKeywordsList() throws Exception {
        login(false);
        MainActivity home = launch();

        assertEquals(8, homeTabs().size());
        assertTrue(texts(home.getWindow().getDecorView()).contains("精选 | 女装 | 男装 | 美食"));
        View head = row(homeList(), 0);
        assertEquals(View.VISIBLE, head.findViewById(R.id.page_play).getVisibility());
        assertEquals(6, find(head.findViewById(R.id.rob_view), RecyclerView.class).getAdapter().getItemCount());
        assertTrue(texts(head).contains("今日必抢"));
        GoodsAdapter goods = (GoodsAdapter) homeList().getAdapter();
        // The first page holds 10 goods; the loop scrolls to the last row, which triggers the next
        // page, and waits for growth until every goods the server holds is loaded.
        assertEquals(10, goods.getData().size());
        int all = server.state().data("goods").getAsJsonArray().size();
        while (goods.getData().size() < all) {
            int before = goods.getData().size();
            row(homeList(), goods.getItemCount() - 1);
            waitFor(() -> goods.getData().size() > before);
        }
        // One more scroll to the end after everything is loaded checks that no further page is
        // appended.
        row(homeList(), goods.getItemCount() - 1);
        idle(500);
        assertEquals(all, goods.getData().size());
        // four pages loaded, the fourth said no more: no fifth request
        assertEquals(5, ((IndexSelectedFragment) homeTabs().get(0)).getPresenter().getPage());

        // Each click is followed by startedScreen, which drains the queue, and a short idle lets
        // the click's work settle before the next one.
        row(homeList(), 0).findViewById(R.id.rob_tip_view).performClick();
        assertEquals(RobActivity.class.getName(), startedScreen());
        idle(50);
        home.findViewById(R.id.navbar_index_search_layout).performClick();
        assertEquals("com.dormerio.search.SearchActivity", startedScreen());
        idle(50);
        home.findViewById(R.id.navbar_index_signin_layout).performClick();
        assertEquals("com.dormerio.signIn.SignInActivity", startedScreen());

        ViewPager pager = find(home, ViewPager.class);
        // Selecting page 1 makes the second tab load its list; each of its goods must carry the
        // tab's keyword in its category.
        pager.setCurrentItem(1);
        GoodsFragment women = (GoodsFragment) homeTabs().get(1);
        waitFor(() -> women.getAdapter() != null && women.getAdapter().getData().size() > 0);
        for (Object g : women.getAdapter().getData()) assertTrue(((GoodsInfo) g).getCategory().contains("女装"));
    }

    /** The adapter row of the first home goods of a shop type. */
    private View homeRow(String... shopTypes) throws Exception {
        List<?> data = items(homeList());
        // Data index i is shown at adapter row i + 1 because of the head row; the first goods in
        // data order whose shop type matches wins.
        for (int i = 0; i < data.size(); i++) if (Arrays.asList(shopTypes).contains(((GoodsInfo) data.get(i)).getShop_type())) return row(homeList(), i + 1);
        throw new AssertionError("no goods of " + Arrays.toString(shopTypes));
    }

    @Test
    public void aGoodsRowOpensItsPageAfterTheTipAndIsLikedAndUnlikedFromItsCover() throws Exception {
        login(false);
        MainActivity home = launch();

        View jd = homeRow("2001", "2002");
        GoodsInfo jdGoods = goodsOf(homeList(), jd);
        // Tapping the row records one track on the server, shows a tip dialog with the rebate and
        // hand price, and only afterwards starts the goods page, hence the wait on the queue
        // before opening it.
        jd.findViewById(R.id.goods_layout).performClick();
        waitFor(() -> recorded("track").size() == 1);
        assertEquals(jdGoods.getNum_iid(), recorded("track").get(0).get("num_iid").getAsString());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("本商品返利" + jdGoods.getRebate_rmb() + "元 | 到手价" + jdGoods.getHand_price() + "元"));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("https://item.m.jd.com/product/" + jdGoods.getJd_id() + ".html", loadedUrl(openStarted()));

        View pdd = homeRow("3001", "3002");
        // The more layout reveals the cover with like and share actions; the 300 ms idle lets it
        // show before the like is tapped.
        pdd.findViewById(R.id.goods_more_layout).performClick();
        idle(300);
        pdd.findViewById(R.id.goods_like_cover_item_view).performClick();
        waitFor(() -> recorded("like").size() == 1);
        // Reopening the cover shows the liked state; tapping like again removes the record on the
        // server.
        pdd.findViewById(R.id.goods_more_layout).performClick();
        waitFor(() -> texts(pdd.findViewById(R.id.goods_like_cover_item_view)).contains("已喜欢"));
        pdd.findViewById(R.id.goods_like_cover_item_view).performClick();
        waitFor(() -> recorded("like").isEmpty());

        pdd.findViewById(R.id.goods_t_price_view).performClick();
        // The price tip's confirm button leads to the level screen.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView()).contains("T3价"));
        tip.findViewById(R.id.confirm_btn).performClick();
        assertEquals("com.dormerio.user.level.LevelActivity", startedScreen());
    }

    /**
     * Replaces the config's control object; openGoods picks its page and URL from these modes.
     */
    private void setBc(String json) { ConfigHelper.getInstance().setBcControl(new Gson().fromJson(json, TaoBaoControlInfo.class)); }

    /** The screen openGoods opens (after its tip) and the URL it loads. */
    private String opened(GoodsInfo goods) throws Exception {
        // Clears stale intents so the peek below sees only what openGoods starts.
        started();
        GoodsJumpHelper.getInstance().openGoods(main.get(), goods);
        // Waits only 2.5 seconds, because no page at all is an expected outcome; null is then
        // returned.
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) idle(50);
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) return null;
        Activity page = openStarted();
        // Class simple name, a space, then the loaded URL, or nothing after the space when the
        // page has no WebView, as the "LoginActivity " expectation shows.
        return page.getClass().getSimpleName() + " " + (find(page, WebView.class) == null ? "" : loadedUrl(page));
    }

    @Test
    public void goodsJumpPicksThePageByLoginPlatformAndConfig() throws Exception {
        login(false);
        launch();
        GoodsInfo tmall = (GoodsInfo) items(homeList()).get(0);
        // The first home goods is expected to be of shop type "1", the type the mode matrix below
        // applies to.
        assertEquals("1", tmall.getShop_type());

        // not authorised on Taobao: the Baichuan authorisation, no page, nothing tracked
        assertNull(opened(tmall));
        assertTrue(recorded("track").isEmpty());
        login(true);
        // Installs a package under the name the jump checks for, so the installed-app branches are
        // taken.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(new android.content.pm.PackageInfo() {{ packageName = "com.taobao.taobao"; }});
        // With coupon mode 2001 the coupon URL is loaded and the show mode picks the screen: 2001
        // gives TaoBaoH5Activity, 3001 gives H5Activity.
        setBc("{commodity_coupon_mode:2001,taobaoh5_show_mode:2001}");
        assertEquals("TaoBaoH5Activity " + tmall.getTbk_coupon_url(), opened(tmall));
        setBc("{commodity_coupon_mode:2001,taobaoh5_show_mode:3001}");
        assertEquals("H5Activity " + tmall.getTbk_coupon_url(), opened(tmall));
        // With coupon mode 1001 and show mode 2001 the detail URL is built from num_iid; with show
        // mode 3001 the coupon URL opens in H5Activity again.
        setBc("{commodity_coupon_mode:1001,commodity_show_mode:2001}");
        assertEquals("TaoBaoH5Activity https://h5.m.taobao.com/awp/core/detail.htm?id=" + tmall.getNum_iid(), opened(tmall));
        setBc("{commodity_coupon_mode:1001,commodity_show_mode:3001}");
        assertEquals("H5Activity " + tmall.getTbk_coupon_url(), opened(tmall));
        // The first recorded track is the first successful jump, since the unauthorised one
        // recorded nothing.
        assertEquals(tmall.getNum_iid(), recorded("track").get(0).get("num_iid").getAsString());

        // A Gson round trip gives an independent copy, so changing its shop type and URLs leaves
        // tmall untouched.
        GoodsInfo pdd = new Gson().fromJson(new Gson().toJson(tmall), GoodsInfo.class);
        pdd.setShop_type("3001");
        pdd.setNum_iid("350009770");
        pdd.setTbk_coupon_url("https://mobile.yangkeduo.com/goods.html?goods_id=350009770");
        // For this shop type the coupon URL opens with the user id 10001 appended as
        // customParameters.
        assertEquals("H5Activity https://mobile.yangkeduo.com/goods.html?goods_id=350009770&customParameters=10001", opened(pdd));

        UserPrefs.getInstance().logout();
        // Logged out, any jump leads to the login screen, which has no WebView, hence the trailing
        // space.
        assertEquals("LoginActivity ", opened(pdd));
    }

    @Test
    public void aNewUserAuthorisesTaobaoFromAGoodsRowThenItOpens() throws Exception {
        launch();
        View tmall = homeRow("1");
        GoodsInfo goods = goodsOf(homeList(), tmall);
        // Logged out, the tap opens login; the property feeds the one-click login its phone
        // number.
        tmall.findViewById(R.id.goods_layout).performClick(); // logged out: login, where one-click registers the SIM's phone
        System.setProperty("jverify.phone", "13912340001");
        // The first openStarted opens the login screen and the second the screen it starts; the
        // property is cleared afterwards so no later test sees it.
        openStarted();
        openStarted();
        System.clearProperty("jverify.phone");
        waitFor(() -> "13912340001".equals(UserPrefs.getInstance().getPhone()));
        // A freshly registered user has not authorised yet, so the next tap authorises instead of
        // opening the goods.
        assertEquals(0, UserPrefs.getInstance().getIsSid());

        tmall.findViewById(R.id.goods_layout).performClick(); // Baichuan login, then the top authorisation
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("授权成功"));
        waitFor(() -> UserPrefs.getInstance().getIsSid() == 1); // the binding the stand-in stored, read back with the user
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // Confirming the success dialog only closes it; no screen is started.
        assertTrue(started().isEmpty());

        tmall.findViewById(R.id.goods_layout).performClick(); // now straight to the goods page
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(loadedUrl(openStarted()).contains(goods.getNum_iid()));
        // Read for the newly registered user's id, because recorded() is fixed to user 10001.
        assertEquals(goods.getNum_iid(), RoutesGoods.recorded(server.state(), "track", UserPrefs.getInstance().getUserId()).get(0).get("num_iid").getAsString());
    }

    /** The user comes back to the screen, stays `seconds` (the screens time it by the wall clock) and leaves. */
    private static void stay(ActivityController<?> screen, int seconds) throws Exception {
        // Real sleep inside idle matters here: the screens time the visit by the wall clock, so
        // the looper's clock alone would not count.
        screen.resume();
        idle(seconds * 1000L);
        screen.pause();
        // The idle after pause lets the report the pause may send reach the server.
        idle(300);
    }

    @Test
    public void theDailyBrowsingTaskIsReportedOnlyAfterThreePagesAndFifteenSeconds() throws Exception {
        login(false);
        launch();
        // Paused first so that stay's resume starts a new visit rather than continuing the launch.
        main.pause();

        // Fifteen seconds with only the first page loaded reports nothing.
        stay(main, 15);
        assertTrue("one page only", recorded("task_day").isEmpty());
        main.resume();
        // Scrolling to the last row loads more, until the presenter's page counter reaches 3.
        row(homeList(), homeList().getAdapter().getItemCount() - 1);
        waitFor(() -> ((IndexSelectedFragment) homeTabs().get(0)).getPresenter().getPage() == 3);
        // Pausing right away ends a visit with three pages but too short a stay, which still
        // reports nothing.
        main.pause();
        idle(300);
        assertTrue("a short stay", recorded("task_day").isEmpty());
        // A full 15-second visit after three pages reports daily task 1.
        stay(main, 15);
        waitFor(() -> recorded("task_day").size() == 1);
        assertEquals("1", recorded("task_day").get(0).get("task_day_id").getAsString());
    }

    @Test
    public void robShowsTheBiggestCouponsWithItsHeadRowAndReportsDailyTaskTwo() throws Exception {
        login(false);
        launch();
        // Tile code 2030 starts RobActivity, built here from that first started intent.
        SkipUtil.navigate(main.get(), tile(2030, "今日必抢", ""));
        ActivityController<?> rob = Robolectric.buildActivity(RobActivity.class, started().get(0)).setup();
        RecyclerView list = find(rob.get(), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() > 2);

        View head = row(list, 0);
        assertTrue(texts(head).contains("今日必抢每天10点、20点更新"));
        RecyclerView recommend = head.findViewById(R.id.rob_recycler_view);
        assertEquals(5, recommend.getAdapter().getItemCount());
        List<?> goods = items(list);
        assertEquals(10, goods.size());
        // Each goods' coupon value is at least the next one's, so the list is sorted by coupon
        // value, biggest first.
        for (int i = 1; i < goods.size(); i++) assertTrue(((GoodsInfo) goods.get(i - 1)).getCoupon_value() >= ((GoodsInfo) goods.get(i)).getCoupon_value());
        row(list, list.getAdapter().getItemCount() - 1);
        // Scrolling to the end loads a second page of 10, making 20.
        waitFor(() -> goods.size() == 20);
        rob.pause();
        // The stay lasts 16 seconds and reports daily task 2.
        stay(rob, 16);
        waitFor(() -> recorded("task_day").size() == 1);
        assertEquals("2", recorded("task_day").get(0).get("task_day_id").getAsString());
    }

    @Test
    public void channelMaterialTopicTljAndGoodCouponsOpenFromTheirTilesWithTheirGoods() throws Exception {
        login(false);
        launch();
        // 高佣精选 (2009, material 1001) is the home's own tile: the third event row's first
        Object[][] tiles = {{2005, "女装", "", "女装"}, {2009, "高佣精选", "", "美妆 护肤"}, {2043, "年货节", "", "美食 零食 茶叶"}, {2044, "淘礼金", "", "女装 男装"}};
        for (Object[] t : tiles) {
            // This tile is reached through the home's event tile row 2, position 0, instead of
            // SkipUtil.
            if ((Integer) t[0] == 2009) User.eventTile(main.get(), 2, 0).performClick();
            else SkipUtil.navigate(main.get(), tile((Integer) t[0], (String) t[1], (String) t[2]));
            Activity screen = openStarted();
            RecyclerView list = find(screen, RecyclerView.class);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
            assertTrue(texts(screen.getWindow().getDecorView()).startsWith((String) t[1]));
            for (Object g : items(list)) {
                String category = ((GoodsInfo) g).getCategory() + " " + ((GoodsInfo) g).getTitle();
                assertTrue(category, Arrays.stream(((String) t[3]).split(" ")).anyMatch(category::contains));
            }
        }

        // The coupon screen's rows act differently: row 0 opens a web page with its URL, row 1
        // shows a dialog whose confirm copies a text to the clipboard, and row 3 shows a toast.
        SkipUtil.navigate(main.get(), tile(2031, "好券", ""));
        Activity coupons = openStarted();
        RecyclerView list = find(coupons, RecyclerView.class);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
        assertTrue(texts(coupons.getWindow().getDecorView()).contains("全部 | 外卖 | 网购 | 美团 | 美团外卖天天神券"));
        row(list, 0).findViewById(R.id.good_coupon_layout).performClick();
        assertEquals("https://h5.example.com/coupon/meituan", ((ActivityParamBean) started().get(0).getSerializableExtra("activity_param")).getUrl());
        row(list, 1).findViewById(R.id.good_coupon_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertEquals("饿了么红包口令：天天领红包", ClipboardUtil.getClipboardText());
        row(list, 3).findViewById(R.id.good_coupon_layout).performClick();
        assertEquals("该版本暂不支持", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString());
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndAFailedOneTheNetworkViewWithRetry() throws Exception {
        login(false);
        launch();
        // The channel's second tab loads an empty list and shows the empty-data text.
        SkipUtil.navigate(main.get(), tile(2005, "美妆", ""));
        Activity channel = openStarted();
        ViewPager pager = find(channel, ViewPager.class);
        pager.setCurrentItem(1);
        View women = ((FragmentActivity) channel).getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> texts(women).contains("暂无数据"));

        String base = ApiClient.getInstance().getDomainConfig().getBaseUrl();
        // Port 9 on loopback refuses the connection, so the topic screen's request fails and shows
        // its retry button.
        ApiClient.getInstance().getDomainConfig().setBaseUrl("http://127.0.0.1:9");
        SkipUtil.navigate(main.get(), tile(2043, "年货节", ""));
        Activity topic = openStarted();
        waitFor(() -> shown(topic, "network_bad_btn_view") != null);
        // The base URL is restored before the retry tap, so the retry loads the list and the retry
        // button hides.
        ApiClient.getInstance().getDomainConfig().setBaseUrl(base);
        shown(topic, "network_bad_btn_view").performClick();
        RecyclerView list = find(topic, RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertNull(shown(topic, "network_bad_btn_view"));
    }

    @Test
    public void shareToEarnMakesTheShareWithCopyLinkPicturesAndRules() throws Exception {
        login(false);
        launch();
        View pdd = homeRow("3001", "3002");
        GoodsInfo goods = goodsOf(homeList(), pdd);
        pdd.findViewById(R.id.goods_more_layout).performClick();
        idle(300);
        pdd.findViewById(R.id.goods_share_cover_item_view).performClick();
        Activity share = openStarted();
        waitFor(() -> texts(share.findViewById(R.id.goods_share_rebate_txt)).length() > 0);

        assertEquals(goods.getNum_iid(), recorded("share").get(0).get("num_iid").getAsString());
        assertEquals("您的分享赚预计为" + goods.getShare_rmb() + "元", texts(share.findViewById(R.id.goods_share_rebate_txt)));
        String text = ((TextView) share.findViewById(R.id.goods_share_text_edit)).getText().toString();
        assertTrue(text, text.startsWith(goods.getTitle()) && text.contains("invite_code=DM10001"));
        RecyclerView pics = share.findViewById(R.id.goods_share_pic_recycler_view);
        assertEquals(3, pics.getAdapter().getItemCount());

        share.findViewById(R.id.goods_share_copy_txt).performClick();
        assertEquals(text, ClipboardUtil.getClipboardText());
        idle(50);
        share.findViewById(R.id.goods_share_link_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        row(pics, 1).performClick();
        assertEquals("com.dormerio.user.pic.pre.PicPreActivity", startedScreen());
        idle(50);
        share.findViewById(R.id.goods_share_rule_layout).performClick();
        assertTrue(((ActivityParamBean) started().get(0).getSerializableExtra("activity_param")).getUrl().endsWith("/html/goods_share_rule.html"));
        idle(50);
        share.findViewById(R.id.goods_share_navbar_order_txt).performClick();
        assertEquals("com.dormerio.user.order.share.OrderShareActivity", startedScreen());
        // the poster's QR code of the share link is made on the phone
        assertTrue(new File(ShareInfoParser.getPosterDir() + ShareInfoParser.getQrCodeFileName(goods.getShop_type())).length() > 0);
    }
    @Test
    public void tappingSharePicturesBeforeTheShareHasLoadedDoesNothing() throws Exception {
        java.util.concurrent.CountDownLatch tapped = new java.util.concurrent.CountDownLatch(1);
        // This route holds the share request until the picture tap is done, or 10 seconds have
        // passed, and then refuses it, so the share info never loads.
        server.route("share/making", (req, st) -> {
            try {
                tapped.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new StandInServer.Refusal(1, "分享信息获取失败");
        });
        login(false);
        launch();
        View pdd = homeRow("3001", "3002");
        pdd.findViewById(R.id.goods_more_layout).performClick();
        idle(300);
        pdd.findViewById(R.id.goods_share_cover_item_view).performClick();
        Activity share = openStarted();
        // Storage permission is granted so the tap below is not stopped by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        share.findViewById(R.id.goods_share_pic_layout).performClick();
        tapped.countDown();

        // Passes when no dialog was shown, or the shown one has no picture list.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.goods_share_recycler_view) == null);
    }

    @Test
    public void theChosenPicturesAreFetchedFromTheServerAndSavedToTheAlbum() throws Exception {
        // the JVM has none of Fresco's native code (memory chunks, JPEG transcoder): the pipeline
        // runs on its Java parts, as Fresco offers; decoding stays out of reach (Robolectric's
        // BitmapFactory ignores inBitmap), so the poster (picture 0) isn't drawn here
        Fresco.shutDown();
        // Re-initialised so the pipeline runs without native code, as the comment above explains.
        Fresco.initialize(RuntimeEnvironment.getApplication(), ImagePipelineConfig.newBuilder(RuntimeEnvironment.getApplication()).experiment().setNativeCodeDisabled(true).build());
        login(false);
        launch();
        View pdd = homeRow("3001", "3002");
        GoodsInfo goods = goodsOf(homeList(), pdd);
        pdd.findViewById(R.id.goods_more_layout).performClick();
        idle(300);
        pdd.findViewById(R.id.goods_share_cover_item_view).performClick();
        Activity share = openStarted();
        RecyclerView pics = share.findViewById(R.id.goods_share_pic_recycler_view);
        waitFor(() -> pics.getAdapter() != null);
        List<PicInfo> chosen = new ArrayList<>();
        // Pictures 1 and 2 are selected; picture 0, the poster, is left out.
        for (int i = 1; i < 3; i++) {
            row(pics, i).findViewById(R.id.goods_share_pic_select_layout).performClick();
            chosen.add((PicInfo) items(pics).get(i));
        }
        // Fresco has fetched each picture from the server into its disk cache
        waitFor(() -> chosen.stream().allMatch(p -> ImageLoader.getInstance().getCachedFile(p.getUrl()) != null));
        // storage allowed (the install's permission step)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.goods_share_pic_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.goods_share_recycler_view) != null);
        // The dialog row at position 4 is the one whose click saves the chosen pictures, as the
        // toast checked next shows.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.goods_share_recycler_view), 4).performClick();

        assertEquals("图片已保存到相册，快去分享给好友吧~", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString());
        // each in the album as the server sent it (Robolectric's Q+ MediaStore refuses the _data
        // row this targetSdk-28 app may write, which the app ignores)
        for (PicInfo p : chosen) {
            // Each saved file, named by shop type, goods id and picture index, must match byte for
            // byte a fresh download of the same URL.
            File saved = new File(android.os.Environment.getExternalStorageDirectory(), "样例相册/" + ShareInfoParser.getPicFileName(goods.getShop_type(), goods.getNum_iid(), p.getIndex()));
            try (java.io.InputStream in = new java.net.URL(p.getUrl()).openStream()) {
                assertTrue(Arrays.equals(in.readAllBytes(), java.nio.file.Files.readAllBytes(saved.toPath())));
            }
        }
    }
    @Test
    public void offlineTheHomeTabShowsTheFeedOfTheLastGoodLoad() throws Exception {
        login(false);
        launch();
        List<Object> cached = new ArrayList<>();
        // The goods ids in shown order from the last good load, compared in order later.
        for (Object g : items(homeList())) cached.add(((GoodsInfo) g).getNum_iid());
        String base = ApiClient.getInstance().getDomainConfig().getBaseUrl();
        // An unreachable base URL makes every request of the new MainActivity fail.
        ApiClient.getInstance().getDomainConfig().setBaseUrl("http://127.0.0.1:9");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The home list must fill anyway, from the feed kept from the last good load.
        waitFor(() -> homeList().getAdapter() != null && items(homeList()).size() > 0);
        ApiClient.getInstance().getDomainConfig().setBaseUrl(base);
        List<Object> shown = new ArrayList<>();
        for (Object g : items(homeList())) shown.add(((GoodsInfo) g).getNum_iid());
        // Same ids in the same order, and no retry button, show the kept feed is shown as if
        // loaded.
        assertEquals(cached, shown);
        assertNull(shown(main.get(), "network_bad_btn_view"));
    }
}
