package com.dormerio.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.base.bean.ActivityParamBean;
import com.base.config.AppConfig;
import com.base.util.JsonUtil;
import com.base.util.SpUtil;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.h5.H5Activity;
import com.dormerio.host.Host;
import com.dormerio.main.MainActivity;
import com.dormerio.user.login.LoginActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of the short lists is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TreasureJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new install whose user (10001, 2350 集分宝) has logged in; each test starts from the seeded draws. */
    @Before
    public void loggedInUser() throws Exception {
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:", ""));
        server.stop();
        server = StandInServer.start(port);
        Host.installProviders();
        SpUtil.clearDefaultPrefs();
        new File(AppConfig.configDir, "config_deviceid").delete();
        String users = new String(Files.readAllBytes(Paths.get("stubs/server/data/users.json")), StandardCharsets.UTF_8);
        String user = JsonParser.parseString(users).getAsJsonArray().get(0).toString().replace("{base}", server.baseUrl());
        UserPrefs.getInstance().saveUserInfo(JsonUtil.fromJson2(UserInfo.class, user));
    }

    @After
    public void loggedOut() {
        UserPrefs.getInstance().logout();
    }

    /** The user taps a home tile that links to 夺宝 (AdInfo type 100, local 2003 = SkipEnum.TREASURE). */
    private static void tapTreasureTile() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(1000);
        AdInfo tile = new AdInfo();
        tile.setType(100);
        tile.setLocal(2003);
        tile.setTitle("夺宝");
        SkipUtil.navigate(main, tile);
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
        view.performClick();
        run(millis);
    }

    /** The shown rows of the (first shown) list on screen holding a view with this id, in order. */
    private static List<View> rows(View root, int id) {
        List<View> rows = new ArrayList<>();
        ListView list = find(root);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static ListView find(View view) {
        if (view instanceof ListView && view.isShown()) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /** The user's 集分宝, as the app stores it (UserPrefs), after asking the server (user/info). */
    private static int balance() throws Exception {
        ApiRequests2.loadUserInfo(null);
        run(1000);
        return UserPrefs.getInstance().getJifenbao();
    }

    /** On the treasure list, taps draw index and buys count 人次 in the purchase panel (agreeing first). */
    private static void buy(Activity treasure, int index, int count) throws Exception {
        tap(rows(treasure.getWindow().getDecorView(), R.id.item_treasure_title).get(index), 200);
        Activity detail = next(2000);
        tap(detail.findViewById(R.id.btnBuy), 300);
        Dialog panel = ShadowDialog.getLatestDialog();
        if (!"1".equals(SpUtil.getString("treasure_agreement_agree"))) tap(panel.findViewById(R.id.widget_treasure_agreement_holder), 100);
        ((com.dormerio.widget.SpinEditView) panel.findViewById(R.id.purchase_count)).setCount(1);
        for (int i = 1; i < count; i++) tap(panel.findViewById(R.id.activity_spinedit_plus), 0);
        tap(panel.findViewById(R.id.purchase_confirm), 1500);
    }

    @Test
    public void treasureTileShowsTheDrawsWithTheirProgress() throws Exception {
        tapTreasureTile();
        Activity treasure = next(2000);

        List<View> draws = rows(treasure.getWindow().getDecorView(), R.id.item_treasure_title);
        assertEquals(5, draws.size());
        assertEquals("降噪蓝牙耳机 无线运动款", text(draws.get(0), R.id.item_treasure_title));
        assertEquals("夺宝进度24%", text(draws.get(0), R.id.activity_product_detail_treasure_percent_text));
        assertEquals("38", text(draws.get(0), R.id.widget_remain_day_text));
        tap(treasure.findViewById(R.id.treasureFaqLayout), 200);
        Intent faq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), faq.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/h5/treasurefaq", ((ActivityParamBean) faq.getSerializableExtra("activity_param")).getUrl());
    }

    @Test
    public void loggedOutUserIsAskedToLogInFirst() throws Exception {
        UserPrefs.getInstance().logout();
        tapTreasureTile();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheIssueAndItsBuyers() throws Exception {
        tapTreasureTile();
        Activity treasure = next(2000);
        tap(rows(treasure.getWindow().getDecorView(), R.id.item_treasure_title).get(1), 200);
        Activity detail = next(2000);

        assertEquals("智能电饭煲 4L 预约保温", text(detail.getWindow().getDecorView(), R.id.textView));
        assertEquals("期号：2026120102", text(detail.getWindow().getDecorView(), R.id.textSource));
        assertEquals("总需100人次", text(detail.getWindow().getDecorView(), R.id.activity_product_detail_treasure_total_text));
        List<View> buyers = rows(detail.getWindow().getDecorView(), R.id.item_treasure_issue_username);
        assertEquals(2, buyers.size());
        assertEquals("新来的", text(buyers.get(0), R.id.item_treasure_issue_username));
        assertEquals("参与7人次", text(buyers.get(0), R.id.item_treasure_issue_number));
    }

    @Test
    public void buyingPaysInJifenbaoAndShowsInMyRecords() throws Exception {
        int before = balance();
        tapTreasureTile();
        Activity treasure = next(2000);

        buy(treasure, 0, 3);

        assertEquals("夺宝成功，花费300集分宝", toast());
        assertEquals(before - 300, balance());
        run(1000); // the list refreshes (RefreshTeasureEvent)
        assertEquals("夺宝进度30%", text(rows(treasure.getWindow().getDecorView(), R.id.item_treasure_title).get(0), R.id.activity_product_detail_treasure_percent_text));
        tap(treasure.findViewById(R.id.treasureRecordLayout), 200);
        Activity records = next(2000);
        List<View> mine = rows(records.getWindow().getDecorView(), R.id.item_treasure_record_title);
        assertEquals(1, mine.size());
        assertEquals("参与3人次，花费300集分宝", text(mine.get(0), R.id.item_treasure_record_number));
        assertEquals("夺宝号码：10000013,10000014,10000015", text(mine.get(0), R.id.item_treasure_record_numbers));
        assertEquals("进行中", text(mine.get(0), R.id.item_treasure_record_status));
    }

    @Test
    public void recordsTabsShowUnveiledAndWonDraws() throws Exception {
        TreasureRecordActivity records = Robolectric.buildActivity(TreasureRecordActivity.class).setup().get();
        run(1500);
        tap(records.findViewById(R.id.tab_over), 1500);
        List<View> over = rows(records.pages.get(1), R.id.item_treasure_record_title);
        assertEquals(2, over.size());
        assertEquals("中奖号码：10000020", text(over.get(0), R.id.item_treasure_record_win));
        tap(records.findViewById(R.id.tab_prize), 1500);
        List<View> won = rows(records.pages.get(2), R.id.item_treasure_record_title);
        assertEquals(1, won.size());
        assertEquals("电动牙刷 声波护龈", text(won.get(0), R.id.item_treasure_record_title));
        assertEquals("夺宝号码：10000001,10000002,10000003,10000004,10000005", text(won.get(0), R.id.item_treasure_record_numbers));
    }

    @Test
    public void theLastNumbersEndTheIssueAndUnveilItsWinner() throws Exception {
        int before = balance();
        tapTreasureTile();
        Activity treasure = next(2000);

        buy(treasure, 2, 3); // only 2 of 10 left
        assertEquals("本期只剩2人次", toast());
        assertEquals(before, balance());
        buy(treasure, 2, 2);
        assertEquals(before - 200, balance());
        tap(rows(treasure.getWindow().getDecorView(), R.id.item_treasure_title).get(2), 200);
        Activity detail = next(2000);
        assertEquals("已结束", text(detail.getWindow().getDecorView(), R.id.btnBuy));
        assertFalse(detail.findViewById(R.id.btnBuy).isEnabled());

        tap(treasure.findViewById(R.id.treasureUnveilLayout), 200);
        Activity unveil = next(2000);
        List<View> results = rows(unveil.getWindow().getDecorView(), R.id.item_treasure_unveil_issue);
        List<String> issues = new ArrayList<>();
        for (View r : results) issues.add(text(r, R.id.item_treasure_unveil_issue));
        assertEquals(3, issues.size());
        assertTrue(issues.contains("期号：2026120103"));
    }

    @Test
    public void aPurchaseNeedsTheAgreementAndEnoughJifenbao() throws Exception {
        tapTreasureTile();
        Activity treasure = next(2000);
        tap(rows(treasure.getWindow().getDecorView(), R.id.item_treasure_title).get(1), 200);
        Activity detail = next(2000);
        tap(detail.findViewById(R.id.btnBuy), 300);
        Dialog panel = ShadowDialog.getLatestDialog();

        tap(panel.findViewById(R.id.purchase_confirm), 500);
        assertEquals("请先同意夺宝服务协议", toast());
        tap(panel.findViewById(R.id.widget_treasure_agreement_holder), 100);
        tap(panel.findViewById(R.id.button_40), 100);
        assertEquals("共40人次，需4000集分宝", text(panel.findViewById(android.R.id.content), R.id.purchase_cost));
        tap(panel.findViewById(R.id.purchase_confirm), 1500);
        assertEquals("集分宝不足，需要4000集分宝", toast());
    }
}
