package com.dormerio.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.base.config.AppConfig;
import com.base.util.SpUtil;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.host.Host;
import com.dormerio.host.Screens;
import com.dormerio.host.User;
import com.dormerio.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileReader;
import java.time.Duration;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    private static StandInServer server;
    private Screens screens;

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

    @Before
    public void newInstall() {
        Host.installProviders();
        SpUtil.clearDefaultPrefs();
        new File(AppConfig.configDir, "config_deviceid").delete();
    }

    private void login() throws Exception {
        UserInfo info = new Gson().fromJson(JsonParser.parseReader(new FileReader("stubs/server/data/users.json")).getAsJsonArray().get(0), UserInfo.class);
        UserPrefs.getInstance().saveUserInfo(info);
    }

    /** A later launch: the declaration, permissions and guide were gone through before. */
    private Activity openMain() throws Exception {
        SpUtil.putBoolean("first_declare", false);
        SpUtil.putString("install_permission_option", "over");
        SpUtil.putInt("tjh_version_code", 100);
        screens = new Screens();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        screens.run(launch, MainActivity.class, 60);
        return screens.top();
    }

    static void idle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static android.support.v7.widget.RecyclerView list(Activity a) {
        return find(a.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
    }

    static View row(android.support.v7.widget.RecyclerView rv, int pos) throws Exception {
        rv.scrollToPosition(pos);
        idle(300);
        android.support.v7.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    static java.util.List<Intent> started() {
        java.util.List<Intent> l = new java.util.ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) l.add(next);
        return l;
    }

    static Activity open(Intent i) throws Exception {
        Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = org.robolectric.Robolectric.buildActivity(c, i).setup().get();
        idle(1500);
        return a;
    }

    static void show(String what, Activity a) {
        android.support.v7.widget.RecyclerView rv = list(a);
        System.out.println("SHOW " + what + " " + a.getClass().getSimpleName() + " items=" + Screens.items(a) + " rv=" + (rv == null ? -1 : rv.getAdapter() == null ? -2 : rv.getAdapter().getItemCount()) + " texts=" + User.texts(a.getWindow().getDecorView(), new StringBuilder()));
    }

    interface Step { void run() throws Exception; }

    static void step(String name, Step s) {
        try {
            System.out.println("== STEP " + name);
            s.run();
        } catch (Throwable t) {
            System.out.println("STEP FAILED " + name);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void explore() throws Exception {
        login();
        final Activity main = openMain();
        idle(1500);
        started();
        step("nav", () -> {
            main.findViewById(com.dormerio.R.id.navbar_index_search_layout).performClick();
            main.findViewById(com.dormerio.R.id.navbar_index_signin_layout).performClick();
            System.out.println("STARTED " + started());
        });
        final android.support.v7.widget.RecyclerView rv = list(main);
        step("loadmore", () -> {
            System.out.println("COUNT " + rv.getAdapter().getItemCount());
            for (int i = 0; i < 6; i++) { row(rv, rv.getAdapter().getItemCount() - 1); idle(800); System.out.println("COUNT " + rv.getAdapter().getItemCount()); }
        });
        step("tap jd", () -> {
            View r = row(rv, 4);
            System.out.println("ROW " + User.texts(r, new StringBuilder()));
            r.findViewById(com.dormerio.R.id.goods_layout).performClick();
            idle(1500);
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            System.out.println("DIALOG " + (d == null ? null : User.texts(d.getWindow().getDecorView(), new StringBuilder())));
            for (Intent i : started()) { System.out.println("STARTED " + i + " " + i.getExtras()); show("jd", open(i)); }
        });
        step("tap pdd", () -> {
            View r = row(rv, 6);
            System.out.println("ROW " + User.texts(r, new StringBuilder()));
            r.findViewById(com.dormerio.R.id.goods_layout).performClick();
            idle(1500);
            for (Intent i : started()) { System.out.println("STARTED " + i + " " + i.getExtras()); show("pdd", open(i)); }
        });
        step("tap tmall", () -> {
            View r = row(rv, 1);
            r.findViewById(com.dormerio.R.id.goods_layout).performClick();
            idle(1500);
            for (Intent i : started()) { System.out.println("STARTED " + i + " " + i.getExtras()); show("tmall", open(i)); }
        });
        step("like", () -> {
            View r = row(rv, 6);
            r.findViewById(com.dormerio.R.id.goods_more_layout).performClick();
            idle(1000);
            r.findViewById(com.dormerio.R.id.goods_like_cover_item_view).performClick();
            idle(1000);
            System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            System.out.println("LIKES " + standin.RoutesGoods.recorded(server.state(), "like", "10001"));
            System.out.println("TRACKS " + standin.RoutesGoods.recorded(server.state(), "track", "10001"));
        });
        step("share", () -> {
            View r = row(rv, 6);
            r.findViewById(com.dormerio.R.id.goods_more_layout).performClick();
            idle(500);
            r.findViewById(com.dormerio.R.id.goods_share_cover_item_view).performClick();
            idle(1000);
            for (Intent i : started()) { System.out.println("STARTED " + i + " " + i.getExtras()); Activity a = open(i); idle(3000); show("share", a); }
        });
        for (int[] code : new int[][]{{2030}, {2005}, {2009}, {2043}, {2044}, {2031}}) {
            step("skip " + code[0], () -> {
                com.dormerio.common.bean.AdInfo ad = new Gson().fromJson("{type:100,local:" + code[0] + ",title:'" + (code[0] == 2005 ? "女装" : code[0] == 2043 ? "年货节" : code[0] == 2044 ? "淘礼金" : "专辑") + "',content:'1001'}", com.dormerio.common.bean.AdInfo.class);
                com.dormerio.common.util.SkipUtil.navigate(main, ad);
                for (Intent i : started()) { System.out.println("STARTED " + i + " " + i.getExtras()); Activity a = open(i); idle(1500); show("skip" + code[0], a); }
            });
        }
        step("tqg", () -> show("tqg", open(new Intent(main, com.dormerio.goods.tqg.TqgActivity.class))));
        step("tab", () -> {
            android.support.v4.view.ViewPager vp = find(main.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
            vp.setCurrentItem(1);
            idle(2000);
            show("tab1", main);
        });
    }
}
