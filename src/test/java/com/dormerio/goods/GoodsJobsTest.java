package com.dormerio.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.base.bean.ActivityParamBean;
import com.base.config.AppConfig;
import com.base.device.ApiClient;
import com.base.util.ClipboardUtil;
import com.base.util.SpUtil;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.TaoBaoControlInfo;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.GoodsJumpHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.host.Host;
import com.dormerio.host.User;
import com.dormerio.main.MainActivity;
import com.dormerio.main.index.IndexNewFragment;
import com.dormerio.main.index.selected.IndexSelectedFragment;
import com.dormerio.splash.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.RoutesGoods;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab and the goods screens, from the launcher against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    private static StandInServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newInstall() throws Exception {
        // a fresh server (same address) for each test: no tracks, likes, shares or tasks yet
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:", ""));
        server.stop();
        server = StandInServer.start(port);
        Host.installProviders();
        SpUtil.clearDefaultPrefs();
        UserPrefs.getInstance().logout();
        new File(AppConfig.configDir, "config_deviceid").delete();
    }

    /** User 10001 of the stand-in logged in, as the app stores him; sid: he has authorised Taobao. */
    private static void login(boolean sid) throws Exception {
        JsonObject user = JsonParser.parseReader(new FileReader("stubs/server/data/users.json")).getAsJsonArray().get(0).getAsJsonObject();
        user.addProperty("is_sid", sid ? 1 : 0);
        UserPrefs.getInstance().saveUserInfo(new Gson().fromJson(user, UserInfo.class));
    }

    /** A later launch (declaration, permissions and guide done before): splash, then the home tab with its goods. */
    private MainActivity launch() throws Exception {
        SpUtil.putBoolean("first_declare", false);
        SpUtil.putString("install_permission_option", "over");
        SpUtil.putInt("tjh_version_code", 100);
        Robolectric.buildActivity(SplashActivity.class).setup();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        waitFor(() -> homeList().getAdapter() != null && homeList().getAdapter().getItemCount() > 2);
        started();
        return main.get();
    }

    private List<Fragment> homeTabs() {
        IndexNewFragment index = (IndexNewFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        return index.getChildFragmentManager().getFragments();
    }

    private RecyclerView homeList() {
        return find(((IndexSelectedFragment) homeTabs().get(0)).getListView(), RecyclerView.class);
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
        }
    }

    /** Lets the app run for a while: background answers arrive, the main thread works them off. */
    static void idle(long ms) throws Exception {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        idle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) all.add(i);
        return all;
    }

    /** Opens the screen the app started last, as Android does. */
    static Activity openStarted() throws Exception {
        List<Intent> all = started();
        Intent intent = all.get(all.size() - 1);
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle(300);
        return screen;
    }

    static String texts(View view) {
        return User.texts(view, new StringBuilder());
    }

    static String loadedUrl(Activity screen) {
        return shadowOf(find(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    static List<JsonObject> recorded(String kind) {
        return RoutesGoods.recorded(server.state(), kind, "10001");
    }

    static AdInfo tile(int local, String title, String content) {
        return new Gson().fromJson("{type:100,local:" + local + ",title:'" + title + "',content:'" + content + "'}", AdInfo.class);
    }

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
        assertEquals(10, goods.getData().size());
        while (goods.getData().size() < 36) {
            int before = goods.getData().size();
            row(homeList(), goods.getItemCount() - 1);
            waitFor(() -> goods.getData().size() > before);
        }
        row(homeList(), goods.getItemCount() - 1);
        idle(500);
        assertEquals(36, goods.getData().size());
        // four pages loaded, the fourth said no more: no fifth request
        assertEquals(5, ((IndexSelectedFragment) homeTabs().get(0)).getPresenter().getPage());

        row(homeList(), 0).findViewById(R.id.rob_tip_view).performClick();
        assertEquals("com.dormerio.goods.rob.RobActivity", started().get(0).getComponent().getClassName());
        idle(50);
        home.findViewById(R.id.navbar_index_search_layout).performClick();
        assertEquals("com.dormerio.search.SearchActivity", started().get(0).getComponent().getClassName());
        idle(50);
        home.findViewById(R.id.navbar_index_signin_layout).performClick();
        assertEquals("com.dormerio.signIn.SignInActivity", started().get(0).getComponent().getClassName());

        android.support.v4.view.ViewPager pager = find(home.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        pager.setCurrentItem(1);
        GoodsFragment women = (GoodsFragment) homeTabs().get(1);
        waitFor(() -> women.getAdapter() != null && women.getAdapter().getData().size() > 0);
        for (Object g : women.getAdapter().getData()) assertTrue(((GoodsInfo) g).getCategory().contains("女装"));
    }

    /** The adapter row of the first home goods of a shop type. */
    private View homeRow(String... shopTypes) throws Exception {
        List<?> data = ((GoodsAdapter) homeList().getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (java.util.Arrays.asList(shopTypes).contains(((GoodsInfo) data.get(i)).getShop_type())) return row(homeList(), i + 1);
        }
        throw new AssertionError("no goods of " + java.util.Arrays.toString(shopTypes));
    }

    @Test
    public void aGoodsRowOpensItsPageAfterTheTipAndIsLikedAndUnlikedFromItsCover() throws Exception {
        login(false);
        MainActivity home = launch();

        View jd = homeRow("2001", "2002");
        GoodsInfo jdGoods = (GoodsInfo) ((GoodsAdapter) homeList().getAdapter()).getData().get(homeList().getChildAdapterPosition(jd) - 1);
        jd.findViewById(R.id.goods_layout).performClick();
        waitFor(() -> recorded("track").size() == 1);
        assertEquals(jdGoods.getNum_iid(), recorded("track").get(0).get("num_iid").getAsString());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("本商品返利" + jdGoods.getRebate_rmb() + "元 | 到手价" + jdGoods.getHand_price() + "元"));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("https://item.m.jd.com/product/" + jdGoods.getJd_id() + ".html", loadedUrl(openStarted()));

        View pdd = homeRow("3001", "3002");
        pdd.findViewById(R.id.goods_more_layout).performClick();
        idle(300);
        pdd.findViewById(R.id.goods_like_cover_item_view).performClick();
        waitFor(() -> recorded("like").size() == 1);
        pdd.findViewById(R.id.goods_more_layout).performClick();
        waitFor(() -> texts(pdd.findViewById(R.id.goods_like_cover_item_view)).contains("已喜欢"));
        pdd.findViewById(R.id.goods_like_cover_item_view).performClick();
        waitFor(() -> recorded("like").isEmpty());

        pdd.findViewById(R.id.goods_t_price_view).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView()).contains("T3价"));
        tip.findViewById(R.id.confirm_btn).performClick();
        assertEquals("com.dormerio.user.level.LevelActivity", started().get(0).getComponent().getClassName());
    }

    private void setBc(String json) {
        ConfigHelper.getInstance().setBcControl(new Gson().fromJson(json, TaoBaoControlInfo.class));
    }

    /** The screen openGoods opens (after its tip) and the URL it loads. */
    private String opened(GoodsInfo goods) throws Exception {
        started();
        GoodsJumpHelper.getInstance().openGoods(main.get(), goods);
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) idle(50);
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) return null;
        Activity page = openStarted();
        return page.getClass().getSimpleName() + " " + (find(page.getWindow().getDecorView(), WebView.class) == null ? "" : loadedUrl(page));
    }

    @Test
    public void goodsJumpPicksThePageByLoginPlatformAndConfig() throws Exception {
        login(false);
        launch();
        GoodsInfo tmall = ((GoodsAdapter) homeList().getAdapter()).getData().get(0);
        assertEquals("1", tmall.getShop_type());

        // not authorised on Taobao: the Baichuan authorisation, no page, nothing tracked
        assertNull(opened(tmall));
        assertTrue(recorded("track").isEmpty());
        login(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(new android.content.pm.PackageInfo() {{ packageName = "com.taobao.taobao"; }});
        setBc("{commodity_coupon_mode:2001,taobaoh5_show_mode:2001}");
        assertEquals("TaoBaoH5Activity " + tmall.getTbk_coupon_url(), opened(tmall));
        setBc("{commodity_coupon_mode:2001,taobaoh5_show_mode:3001}");
        assertEquals("H5Activity " + tmall.getTbk_coupon_url(), opened(tmall));
        setBc("{commodity_coupon_mode:1001,commodity_show_mode:2001}");
        assertEquals("TaoBaoH5Activity https://h5.m.taobao.com/awp/core/detail.htm?id=" + tmall.getNum_iid(), opened(tmall));
        setBc("{commodity_coupon_mode:1001,commodity_show_mode:3001}");
        assertEquals("H5Activity " + tmall.getTbk_coupon_url(), opened(tmall));
        assertEquals(tmall.getNum_iid(), recorded("track").get(0).get("num_iid").getAsString());

        GoodsInfo pdd = new Gson().fromJson(new Gson().toJson(tmall), GoodsInfo.class);
        pdd.setShop_type("3001");
        pdd.setNum_iid("350009770");
        pdd.setTbk_coupon_url("https://mobile.yangkeduo.com/goods.html?goods_id=350009770");
        assertEquals("H5Activity https://mobile.yangkeduo.com/goods.html?goods_id=350009770&customParameters=10001", opened(pdd));

        UserPrefs.getInstance().logout();
        assertEquals("LoginActivity ", opened(pdd));
    }
}
