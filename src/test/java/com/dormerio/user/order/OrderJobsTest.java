package com.dormerio.user.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.adapter.ViewPagerAdapter;
import com.base.config.AppConfig;
import com.base.util.ClipboardUtil;
import com.base.util.JsonUtil;
import com.base.util.SpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.OrderInfo;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.h5.X5Activity;
import com.dormerio.host.Host;
import com.dormerio.main.MainActivity;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.log = true;
        server = StandInServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    /** Each job starts from the seeded orders: a new server (same address) per test. */
    private static void restartServer() throws Exception {
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:", ""));
        server.stop();
        server = StandInServer.start(port);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new install whose user has logged in: the app keeps the user the server answered (UserPrefs). */
    @Before
    public void loggedInUser() throws Exception {
        restartServer();
        Host.installProviders();
        SpUtil.clearDefaultPrefs();
        new File(AppConfig.configDir, "config_deviceid").delete();
        String users = new String(Files.readAllBytes(Paths.get("stubs/server/data/users.json")), StandardCharsets.UTF_8);
        String user = JsonParser.parseString(users).getAsJsonArray().get(0).toString().replace("{base}", server.baseUrl());
        UserPrefs.getInstance().saveUserInfo(JsonUtil.fromJson2(UserInfo.class, user));
    }

    /** From the main screen the user taps an entry that links to this in-app page (SkipUtil uiLocation). */
    private static Activity open(int uiLocation) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(1000);
        SkipUtil.navigate(main, 100, "", "", "", uiLocation);
        return next(3000);
    }

    /** Opens the screen the app started last, and lets it load. */
    private static Activity next(long millis) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        run(millis);
        return screen;
    }

    private static void run(long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static void tap(View view, long millis) throws Exception {
        assertTrue(view.isShown());
        view.performClick();
        run(millis);
    }

    /** The shown page's fragment of a pager, found by the pager's id under root. */
    private static Fragment page(View root, int pagerId) {
        ViewPager pager = root.findViewById(pagerId);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The order list the user sees: the status tab shown in the platform tab shown. */
    private static RecyclerView orders(Activity screen, int outerPager) {
        Fragment platform = page(screen.getWindow().getDecorView(), outerPager);
        return find(page(platform.getView(), R.id.order_child_view_pager).getView(), RecyclerView.class);
    }

    @SuppressWarnings("unchecked")
    private static List<OrderInfo> data(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The user's balance, as the app stores it (UserPrefs), after asking the server (user/info). */
    private static int balance() throws Exception {
        ApiRequests2.loadUserInfo(null);
        run(1000);
        return UserPrefs.getInstance().getJifenbao();
    }

    @Test
    public void rebateOrdersAreListedPagedClaimedCopiedAndHidden() throws Exception {
        int before = balance();
        Activity screen = open(1006);
        RecyclerView list = orders(screen, R.id.order_view_pager);
        assertEquals(10, data(list).size());
        list.scrollToPosition(9);
        run(2000);
        assertEquals(12, data(list).size());
        list.scrollToPosition(0);
        run(500);

        View confirmed = list.getChildAt(0);
        assertEquals("订单号：200039602919", text(confirmed, R.id.order_child_order_txt));
        assertEquals("点击领取10.34元", text(confirmed, R.id.order_child_jifenbao_btn_view));
        tap(confirmed.findViewById(R.id.order_child_jifenbao_btn_view), 2000);
        assertEquals("已领取10.34元", text(confirmed, R.id.order_child_jifenbao_btn_view));
        assertEquals(before + 1034, UserPrefs.getInstance().getJifenbao());

        View created = list.getChildAt(1);
        assertEquals("确认收货后领取7.66元", text(created, R.id.order_child_jifenbao_btn_view));
        tap(created.findViewById(R.id.order_child_copy_btn_view), 200);
        assertEquals(data(list).get(1).getOrder_id(), ClipboardUtil.getClipboardText());
        tap(created.findViewById(R.id.order_child_invisable_btn_view), 500);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn), 2000);
        assertEquals("订单已剔除", toast());
        assertEquals(11, data(list).size());

        tap(list.getChildAt(0).findViewById(R.id.order_child_taobao_btn_view), 500);
        assertEquals(X5Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
