package com.dormerio.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.base.config.AppConfig;
import com.base.util.JsonUtil;
import com.base.util.SpUtil;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.common.webview.JsInterface;
import com.dormerio.host.Host;
import com.dormerio.host.Screens;
import com.dormerio.host.User;
import com.dormerio.main.MainActivity;
import com.dormerio.user.invite.InviteActivity;
import com.dormerio.user.invite.detail.InviteDetailActivity;
import com.dormerio.user.like.Like2Activity;
import com.dormerio.user.msg.MsgActivity;
import com.dormerio.user.msg.msgDetail.MsgDetailActivity;
import com.dormerio.user.track.TrackActivity;
import com.dormerio.widget.GoodsView;
import com.chad.library.adapter.base.BaseQuickAdapter;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social and list jobs (issue 11) as a logged-in user runs them against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    private static StandInServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.log = true;
        server = StandInServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new install whose user has logged in: what LocalLoginActivity stores (UserPrefs). */
    @Before
    public void loggedIn() {
        Host.installProviders();
        SpUtil.clearDefaultPrefs();
        new File(AppConfig.configDir, "config_deviceid").delete();
        UserPrefs.getInstance().saveUserInfo(JsonUtil.fromJson2(UserInfo.class, "{\"user_id\":\"10001\",\"username\":\"省钱小能手\","
                + "\"invite_code\":\"DM10001\",\"phone\":\"13800000001\",\"is_sid\":1,\"is_rid\":1}"));
    }

    private static void waitFor(BooleanSupplier done, long seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The screen the app started last, opened as Android would, once its lists show rows (or 5 s passed). */
    private Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(c);
        waitFor(() -> rows(c.get()) > 0, 5);
        return c.get();
    }

    /** A SkipUtil route (type 100) followed from a screen, as a banner or notice would. */
    private Activity skip(int uiLocation) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SkipUtil.navigate(from, 100, "", "", "", uiLocation);
        return next();
    }

    private void close(Activity screen) throws Exception {
        for (ActivityController<? extends Activity> c : opened) if (c.get() == screen) c.pause().stop().destroy();
        waitFor(() -> false, 1);
    }

    private static <T extends View> List<T> views(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view) && view.isShown()) into.add(type.cast(view));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, into);
        return into;
    }

    /** The data rows the shown lists of a screen hold (without headers, footers and empty views). */
    private static int rows(Activity screen) {
        int n = 0;
        for (RecyclerView list : views(screen.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            if (list.getAdapter() instanceof BaseQuickAdapter) n += ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return n;
    }

    private static List<GoodsView> goods(Activity screen) {
        return views(screen.getWindow().getDecorView(), GoodsView.class, new ArrayList<>());
    }

    /** Taps row i of the shown list with this id. */
    private static void tapRow(View root, int listId, int i) {
        RecyclerView list = root.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The user confirms the showing dialog. */
    private static void confirm() {
        dialog().findViewById(R.id.confirm_btn).performClick();
    }

    private static String texts(Activity screen) {
        return User.texts(screen.getWindow().getDecorView(), new StringBuilder());
    }

    @Test
    public void goodsLikedOnTheHomeListShowInLike2AndOneCanBeRemoved() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> false, 2);
        main.findViewById(R.id.main_tab_taobao_rebate_tab).performClick();
        waitFor(() -> goods(main).size() >= 2, 20);
        List<GoodsView> home = goods(main);
        for (int i = 0; i < 2; i++) {
            home.get(i).findViewById(R.id.goods_layout).performLongClick();
            waitFor(() -> false, 1);
            home.get(i).findViewById(R.id.goods_like_cover_item_view).performClick();
            waitFor(() -> false, 1);
        }

        SkipUtil.navigate(main, 100, "", "", "", 2032);
        Activity like = next();
        assertEquals(2, rows(like));
        GoodsView first = goods(like).get(0);
        first.getGoodsDeleteCoverItemView().performClick();
        waitFor(() -> rows(like) == 1, 5);
        assertEquals(1, rows(like));
        close(like);

        SkipUtil.navigate(main, 100, "", "", "", 2032);
        assertEquals(1, rows(next()));
    }
}
