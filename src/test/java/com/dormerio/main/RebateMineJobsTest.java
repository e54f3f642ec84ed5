package com.dormerio.main;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.bean.ActivityParamBean;
import com.base.util.JsonUtil;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.MallRebateInfo;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.event.NameEvent;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.h5.H5Activity;
import com.dormerio.host.StandInTest;
import com.dormerio.host.Screens;
import com.dormerio.main.mallRebate.MallRebateFragment;
import com.dormerio.main.mallRebate.child.MallRebateActivity;
import com.dormerio.main.mine.MineFragment;
import com.dormerio.main.taoBaoRebate.TaoBaoRebateFragment;
import com.dormerio.main.taoBaoRebate.child.TaoBaoRebateActivity;
import com.dormerio.search.SearchActivity;
import com.dormerio.setting.SettingActivity;
import com.dormerio.user.assets.AssetsActivity;
import com.dormerio.user.editInfo.EditInfoActivity;
import com.dormerio.user.level.LevelActivity;
import com.dormerio.user.like.Like2Activity;
import com.dormerio.user.login.LoginActivity;
import com.dormerio.user.msg.MsgActivity;
import com.dormerio.user.track.TrackActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Taobao-rebate tab, the mall-rebate tab and the mine tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RebateMineJobsTest extends StandInTest {
    /**
     * Set by tab(); JUnit makes a new instance per test, so it stays null when a test fails before
     * tab() runs, which leave() checks.
     */
    private Screens screens;

    @After
    public void leave() {
        // runs what the last taps left queued (ButterKnife's re-enabling of clicks among them)
        if (screens != null) screens.close();
    }

    @Test
    public void theTaobaoRebateTabListsTheRebateGoodsPagesAndOpensItsEntries() throws Exception {
        TaoBaoRebateFragment tab = (TaoBaoRebateFragment) tab("main_tab_taobao_rebate_tab", TaoBaoRebateFragment.class);

        // Only goods of shop_type "0" or "1" are expected in this tab; a page holds at most 10, so
        // with 25 such goods the first page shows 10 and the next page brings it to 20.
        List<JsonElement> goods = new ArrayList<>();
        for (JsonElement g : server.state().data("goods").getAsJsonArray()) {
            String type = g.getAsJsonObject().get("shop_type").getAsString();
            if ("0".equals(type) || "1".equals(type)) goods.add(g);
        }
        List<?> rows = tab.getAdapter().getData();
        assertEquals(Math.min(10, goods.size()), rows.size());
        // Pairwise check that rows are ordered by rebate_rmb from high to low: each row's rebate
        // is not above the one before it.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(Double.parseDouble(((GoodsInfo) rows.get(i - 1)).getRebate_rmb()) >= Double.parseDouble(((GoodsInfo) rows.get(i)).getRebate_rmb()));
        }
        assertEquals(View.VISIBLE, view(R.id.ad_view).getVisibility());
        // the user pulls: page 1 again, and the spinner stops
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) view(R.id.taobao_rebate_refresh_layout);
        pull(refresh);
        assertFalse(refresh.isRefreshing());
        assertEquals(Math.min(10, goods.size()), tab.getAdapter().getData().size());
        // the list's end asks for the next page: its rows are added to the list shown
        final int[] inserted = {0};
        // Counts rows inserted into the adapter, so the test proves the next page is appended
        // rather than the list replaced; with 14 matching goods page two adds 4, the list holds 14
        // and inserted is 4.
        tab.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int from, int count) {
                inserted[0] += count;
            }
        });
        // Calling onLoadMore directly takes the place of a scroll to the list's end; idle(2) lets
        // the server's reply reach the adapter.
        tab.onLoadMore();
        idle(2);
        assertEquals(Math.min(20, goods.size()), tab.getAdapter().getData().size());
        assertEquals(Math.min(20, goods.size()) - 10, inserted[0]);

        // Logged out, like and track send the user to the login, while search opens without one.
        assertEquals(LoginActivity.class, opened("like_cover_item_view"));
        assertEquals(LoginActivity.class, opened("track_cover_item_view"));
        assertEquals(SearchActivity.class, opened("taobao_rebate_search_layout"));
        // The stored user is read on each tap, so the same views now open their own screens.
        login();
        assertEquals(Like2Activity.class, opened("like_cover_item_view"));
        assertEquals(TrackActivity.class, opened("track_cover_item_view"));
        // the cart warns first; "不再提醒" turns the warning off and opens the cart
        tap("cart_cover_item_view", 1);
        // The cart tap's warning is the latest dialog Robolectric saw shown.
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing() && texts(tip).contains("不再提醒"));
        tip.findViewById(R.id.cancel_btn).performClick();
        assertFalse(ConfigHelper.getInstance().isShowCartTip());
        assertTrue(next() != null);
    }

    @Test
    public void theTaobaoRebateScreenOfSkip2006ShowsTheListAndItsRebateRules() throws Exception {
        // The index tab only provides a top screen for SkipUtil; the test then follows the intent
        // SkipUtil starts.
        tab("main_tab_index_tab", com.dormerio.main.index.IndexNewFragment.class);
        navigate(2006);
        // The started intent is run as its own screen until TaoBaoRebateActivity shows rows,
        // giving up after 20 s.
        screens.run(next(), TaoBaoRebateActivity.class, 20);
        assertEquals(View.GONE, view(R.id.taobao_rebate_nav_bar_view).getVisibility());

        Intent h5 = openedIntent("taobao_rebate_navbar_rebate_txt");
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        // The rules page is the server's base address plus this path; type=1 here, while the mall
        // tab's page uses type=2.
        assertEquals(server.baseUrl() + "/h5/use/rebate?type=1", ((ActivityParamBean) h5.getSerializableExtra("activity_param")).getUrl());
    }

    @Test
    public void theMallRebateTabShowsEachCategorysMallsAndOpensThem() throws Exception {
        MallRebateFragment tab = (MallRebateFragment) tab("main_tab_mall_rebate_tab", MallRebateFragment.class);
        // The first list holds the categories, the second the malls of the category selected.
        RecyclerView first = (RecyclerView) view(R.id.mall_first_recycler_view);
        RecyclerView second = (RecyclerView) view(R.id.mall_second_recycler_view);
        // Categories whose list is empty are skipped, matching what the first list shows; the
        // second list starts on the first remaining category.
        List<JsonObject> malls = new ArrayList<>();
        for (JsonElement e : server.state().data("malls").getAsJsonArray()) {
            if (e.getAsJsonObject().getAsJsonArray("list").size() > 0) malls.add(e.getAsJsonObject());
        }
        assertEquals(malls.size(), first.getAdapter().getItemCount());
        assertEquals(malls.get(0).getAsJsonArray("list").size(), second.getAdapter().getItemCount());
        assertEquals(View.GONE, view(R.id.mall_rebate_navbar_back).getVisibility());

        // the user taps the second category: only it is selected, the right shows its malls
        first.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(1);
        // A status of 1 marks the selected category and 0 the others.
        List<?> categories = ((com.base.adapter.BaseAdapter) first.getAdapter()).getData();
        assertEquals(0, ((MallRebateInfo) categories.get(0)).getStatus());
        assertEquals(1, ((MallRebateInfo) categories.get(1)).getStatus());
        assertEquals(malls.get(1).getAsJsonArray("list").size(), second.getAdapter().getItemCount());
        AdInfo mall = (AdInfo) ((com.base.adapter.BaseAdapter) second.getAdapter()).getData().get(0);
        assertEquals(malls.get(1).getAsJsonArray("list").get(0).getAsJsonObject().get("title").getAsString(), mall.getTitle());
        // Tapping a mall must start some screen; which one depends on the mall's data, so only its
        // start is checked.
        second.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(next() != null);

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) view(R.id.mall_refresh_layout);
        pull(refresh);
        assertFalse(refresh.isRefreshing());
        assertEquals(malls.size(), first.getAdapter().getItemCount());
        Intent h5 = openedIntent("mall_rebate_navbar_rebate_txt");
        assertEquals(server.baseUrl() + "/h5/use/rebate?type=2", ((ActivityParamBean) h5.getSerializableExtra("activity_param")).getUrl());

        // SkipUtil 2007: the same page on its own screen, with a back arrow
        navigate(2007);
        screens.run(next(), MallRebateActivity.class, 20);
        assertEquals(View.VISIBLE, view(R.id.mall_rebate_navbar_back).getVisibility());
    }

    @Test
    public void aMallRebateTabWithoutCategoriesShowsNoMallsRatherThanANetworkFault() throws Exception {
        // Replaces the server's answer for this path with no categories and more set to 0, for
        // this test only.
        server.route("mall_rebate/index", (req, st) -> {
            JsonObject data = new JsonObject();
            data.addProperty("more", 0);
            data.add("list", new JsonArray());
            return data;
        });
        try {
            MallRebateFragment tab = (MallRebateFragment) tab("main_tab_mall_rebate_tab", MallRebateFragment.class);
            assertEquals(0, ((RecyclerView) view(R.id.mall_first_recycler_view)).getAdapter().getItemCount());
            assertEquals(0, ((RecyclerView) view(R.id.mall_second_recycler_view)).getAdapter().getItemCount());
            // An empty answer must show empty lists, not the network-fault view.
            assertFalse(tab.getView().findViewById(R.id.network_bad_btn_view).isShown());
        } finally {
            // A new server from the stored data, on the same address, so the replaced route does
            // not reach the class's later tests that share the static server.
            restartServer();
        }
    }

    @Test
    public void theMineTabOfALoggedOutUserAsksForTheLogin() throws Exception {
        tab("main_tab_mine_tab", MineFragment.class);

        // Logged out, the login prompt shows, the assets stay laid out but hidden, and the vip and
        // invite-code entries are gone.
        assertEquals(View.VISIBLE, view(R.id.mine_login_txt).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.mine_assets_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.mine_vip_view).getVisibility());
        assertEquals(View.GONE, view(R.id.mine_fill_invite_code_txt).getVisibility());
        assertEquals(LoginActivity.class, opened("mine_login_txt"));
        assertEquals(LoginActivity.class, opened("mine_msg_view"));
    }

    @Test
    public void theMineTabOfALoggedInUserShowsHisAccountAndOpensItsScreens() throws Exception {
        // The user is stored before the app starts, so the mine tab reads him on its first show.
        JsonObject user = login();
        tab("main_tab_mine_tab", MineFragment.class);

        assertEquals(user.get("username").getAsString(), ((TextView) view(R.id.mine_nicknane)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.mine_vip_view).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.mine_assets_layout).getVisibility());
        // The cash shown is the sum of three amounts in cents, with two decimals: 1234 + 500 + 66
        // = 1800 gives "18.00".
        int cents = user.get("jifenbao").getAsInt() + user.get("coin_mall").getAsInt() + user.get("coin_t").getAsInt();
        assertEquals(String.format("%.2f", cents / 100.0), ((TextView) view(R.id.mine_cash_txt)).getText().toString());
        assertEquals(user.get("invite_code").getAsString(), ((TextView) view(R.id.mine_invite_code_txt)).getText().toString());
        // Zero seconds: the copy must happen within the click itself.
        tap("mine_invite_code_layout", 0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.get("invite_code").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the menu grid: one row per config group, each item goes through SkipUtil
        int groups = server.state().data("init").getAsJsonObject().getAsJsonObject("mine_item").getAsJsonArray("list").size();
        // One row per config group plus one more row.
        assertEquals(groups + 1, ((RecyclerView) view(R.id.mine_recycler_view)).getAdapter().getItemCount());
        // findViewById returns the first item_item_layout in the view tree.
        View item = screens.top().getWindow().getDecorView().findViewById(R.id.item_item_layout);
        item.performClick();
        assertTrue(next() != null);

        assertEquals(AssetsActivity.class, opened("mine_assets_layout"));
        assertEquals(EditInfoActivity.class, opened("mine_nicknane"));
        assertEquals(MsgActivity.class, opened("mine_msg_view"));
        assertEquals(LevelActivity.class, opened("mine_vip_view"));
        assertEquals(SettingActivity.class, opened("mine_setting_layout"));
    }

    @Test
    public void fillingInAnInviteCodeIsRefusedWithTheServersMessageUnlessItIsAnotherUsersCode() throws Exception {
        JsonObject user = login();
        tab("main_tab_mine_tab", MineFragment.class);
        // A logged-in user is offered the invite-code entry.
        assertEquals(View.VISIBLE, view(R.id.mine_fill_invite_code_txt).getVisibility());

        // Each call returns the toast shown after confirming the given code; blank input is
        // refused before any answer about the code.
        assertEquals("邀请码不存在", invite("NOSUCHCODE"));
        assertEquals("不能填写自己的邀请码", invite(user.get("invite_code").getAsString()));
        assertEquals("请输入邀请码", invite("  "));
        // After a refusal the dialog stays shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a logout (ExitEvent) and a new name (NameEvent) refresh the page
        UserPrefs.getInstance().logout();
        EventBus.getDefault().post(new com.dormerio.common.event.ExitEvent());
        idle(1);
        assertEquals(View.GONE, view(R.id.mine_fill_invite_code_txt).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.mine_login_txt).getVisibility());
        // The user is stored again before NameEvent, so the refresh shows the entry and the name
        // again.
        login();
        EventBus.getDefault().post(new NameEvent(user.get("username").getAsString()));
        idle(2);
        assertEquals(View.VISIBLE, view(R.id.mine_fill_invite_code_txt).getVisibility());
        assertEquals(user.get("username").getAsString(), ((TextView) view(R.id.mine_nicknane)).getText().toString());
    }

    /** The user fills the invite code dialog in and confirms; returns the toast he then sees. */
    private String invite(String code) throws Exception {
        // Without the reset a missing toast would return the previous call's text instead of null.
        ShadowToast.reset();
        tap("mine_fill_invite_code_txt", 1);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.invite_code_edit)).setText(code);
        dialog.findViewById(R.id.confirm_btn).performClick();
        idle(2);
        // The toast uses its own view, whose toast_txt holds the message.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /** The app is started as a user does; the tab with this id is tapped; its fragment returned. */
    private Fragment tab(String tabId, Class<? extends Fragment> type) throws Exception {
        // A new Screens registers its own lifecycle callbacks on the application and tracks the
        // screens this test opens, for leave() to close.
        screens = new Screens();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Up to 40 s for the start and first data to reach the main screen.
        screens.run(launch, MainActivity.class, 40);
        tap(tabId, 2);
        // The first shown fragment of the requested type; none shown fails the test.
        for (Fragment f : ((FragmentActivity) screens.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** What the app stores after a login of the stand-in's first user. */
    private static JsonObject login() throws Exception {
        // Reads the user from the server's current state, not the users file, and stores him as a
        // login would.
        JsonObject user = server.state().data("users").getAsJsonArray().get(0).getAsJsonObject();
        UserPrefs.getInstance().saveUserInfo(JsonUtil.fromJson(UserInfo.class, user.toString()));
        return user;
    }

    private static String texts(android.app.Dialog dialog) {
        return com.dormerio.host.User.texts(dialog.getWindow().getDecorView(), new StringBuilder());
    }

    /**
     * Looks the id up on whichever screen is on top now, so after navigate() and run() it reads
     * the new screen.
     */
    private View view(int id) {
        return screens.top().getWindow().getDecorView().findViewById(id);
    }

    /** The user taps (ButterKnife takes one click per frame: the frames before are run first). */
    private void tap(String idName, long seconds) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        screens.tap(idName, seconds);
    }

    private Intent openedIntent(String idName) throws Exception {
        // Drops one queued start so the intent read after the tap is the tap's own; more than one
        // queued start would still leave one behind.
        next();
        tap(idName, 0);
        // With zero seconds the tap does not wait, so only starts made during the click are seen.
        Intent started = next();
        assertTrue("nothing opened by " + idName, started != null);
        return started;
    }

    private Class<?> opened(String idName) throws Exception {
        return Class.forName(openedIntent(idName).getComponent().getClassName());
    }

    private void navigate(int local) {
        // An ad of type 100 carrying the local code, the form SkipUtil.navigate takes it in.
        AdInfo ad = new AdInfo();
        ad.setType(100);
        ad.setLocal(local);
        SkipUtil.navigate(screens.top(), ad);
    }

    /**
     * Each call removes the intent it returns, so it gives null once every start has been read.
     */
    private static Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The user's pull on a refresh layout: the spinner shows and the layout's listener runs. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // No pull gesture is made; the layout's private listener is read and called, as a release
        // after a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so isRefreshing() false afterwards shows the refresh's
        // answer stopped it.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle(2);
    }

    private static void idle(long seconds) throws Exception {
        // Wall-clock seconds: each round runs 200 ms of looper time and sleeps 50 ms so background
        // threads can post their results; 2 s gives at most about 8 rounds.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }
}
