/*
 * Robolectric journeys through the treasure draw screens (list, detail, purchase panel, records
 * and results) against the local test server set up by StandInTest. Before each test the server is
 * restarted with its seeded draws and a seeded user is logged in, and after each the user is
 * logged out. Helpers open each screen from the intent the app started last. They run the main
 * looper for a fixed time instead of waiting on a condition. They read rows from the list's
 * laid-out children, so only rows on screen are found.
 */
package com.dormerio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.base.bean.ActivityParamBean;
import com.base.util.SpUtil;
import com.dormerio.R;
import com.dormerio.adapter.InExPagerAdapter;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.h5.H5Activity;
import com.dormerio.host.StandInTest;
import com.dormerio.host.User;
import com.dormerio.main.MainActivity;
import com.dormerio.splash.SplashActivity;
import com.dormerio.user.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of the short lists is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TreasureJobsTest extends StandInTest {

    /** A new install whose user (10001, 2350 集分宝) has logged in; each test starts from the seeded draws. */
    @Before
    public void loggedInUser() throws Exception {
        // A restart gives each test the seeded draws and balances, so purchases made in one test
        // do not carry into another.
        restartServer();
        logIn(seededUser(0));
    }

    @After
    public void loggedOut() {
        // Clears the stored login so it does not outlive this test.
        UserPrefs.getInstance().logout();
    }

    /** The user taps the home tile linking to 夺宝 (local 2003 = SkipEnum.TREASURE): the third event row's third. */
    private static void tapTreasureTile() throws Exception {
        // a later launch (declaration, permissions and this version seen): the splash, then the home
        SpUtil.putBoolean("first_declare", false);
        SpUtil.putString("install_permission_option", "over");
        SpUtil.putInt("tjh_version_code", 100);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Up to 100 rounds of 200 ms, about 20 seconds, until the splash starts its next screen.
        // There is no timeout assertion, so a missing start only shows up in the lines that
        // follow.
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) run(200);
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Waits the same way for the home data that creates the tile.
        for (int i = 0; i < 100 && User.eventTile(main, 2, 2) == null; i++) run(200);
        User.eventTile(main, 2, 2).performClick();
    }

    /** The treasure list, opened from its tile by the logged-in user. */
    private static View treasure() throws Exception {
        tapTreasureTile();
        // Allows two seconds for the treasure list to load.
        return next(2000);
    }

    /** Opens the screen the app started last, lets it load, and gives its window's views. */
    private static View next(long millis) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class comes from the intent's component, so this opens whichever screen was started.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        run(millis);
        return screen.getWindow().getDecorView();
    }

    private static void run(long millis) throws Exception {
        // Each 50 ms of real time runs main-looper tasks due within the next 200 ms of looper
        // clock. For example, run(1000) makes about 20 rounds and moves the clock about 4 seconds,
        // so delayed posts fire sooner than in wall time.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static void tap(View root, int id, long millis) throws Exception {
        root.findViewById(id).performClick();
        run(millis);
    }

    /** The rows of the pull-refresh list under root that hold a view with this id, in order. */
    private static List<View> rows(View root, int id) {
        List<View> rows = new ArrayList<>();
        // Only the list's current children are checked, which is why the class runs on a tall
        // screen. Rows without the id, such as other row types, are skipped.
        ListView list = root.findViewById(R.id.listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Reads the text from the toast_txt view inside the latest toast's custom view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /** The user's 集分宝, as the app stores it (UserPrefs), after asking the server (user/info). */
    private static int balance() throws Exception {
        // Called with null; the balance is read from UserPrefs after a second of looper time, not
        // from a callback.
        ApiRequests2.loadUserInfo(null);
        run(1000);
        return UserPrefs.getInstance().getJifenbao();
    }

    /** Taps draw index of the list and its buy button: the purchase panel. */
    private static View panel(View treasure, int index) throws Exception {
        // Opens the detail screen of the draw at this index, then taps its buy button. The panel
        // is the latest dialog shown.
        rows(treasure, R.id.item_treasure_title).get(index).performClick();
        run(200);
        tap(next(2000), R.id.btnBuy, 300);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Buys count 人次 of draw index (agreeing to the terms when not yet agreed). */
    private static void buy(View treasure, int index, int count) throws Exception {
        View panel = panel(treasure, index);
        // The agreement is tapped only while the stored flag is not "1", so an agreement stored by
        // an earlier buy is left as it is.
        if (!"1".equals(SpUtil.getString("treasure_agreement_agree"))) tap(panel, R.id.widget_treasure_agreement_holder, 100);
        // The count starts at 1, so count - 1 taps on plus reach count; for 3, plus is tapped
        // twice.
        for (int i = 1; i < count; i++) tap(panel, R.id.activity_spinedit_plus, 0);
        // Allows 1.5 seconds for the purchase request and the list refresh that follows it.
        tap(panel, R.id.purchase_confirm, 1500);
    }

    @Test
    public void treasureTileShowsTheDrawsAndTheFaq() throws Exception {
        View treasure = treasure();
        List<View> draws = rows(treasure, R.id.item_treasure_title);
        // All five seeded draws fit on the tall screen.
        assertEquals(5, draws.size());
        assertEquals("降噪蓝牙耳机 无线运动款", text(draws.get(0), R.id.item_treasure_title));
        assertEquals("夺宝进度24%", text(draws.get(0), R.id.activity_product_detail_treasure_percent_text));
        assertEquals("38", text(draws.get(0), R.id.widget_remain_day_text));

        tap(treasure, R.id.treasureFaqLayout, 200);
        Intent faq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), faq.getComponent().getClassName());
        // The FAQ opens in H5Activity with a URL on the test server's base URL, passed in an
        // ActivityParamBean.
        assertEquals(server.baseUrl() + "/h5/treasurefaq", ((ActivityParamBean) faq.getSerializableExtra("activity_param")).getUrl());
    }

    @Test
    public void loggedOutUserIsAskedToLogInFirst() throws Exception {
        UserPrefs.getInstance().logout();
        tapTreasureTile();
        // Without a login the tile starts LoginActivity instead of the treasure list.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheIssueAndItsBuyers() throws Exception {
        // Row 1 opens the second seeded draw.
        rows(treasure(), R.id.item_treasure_title).get(1).performClick();
        View detail = next(2000);
        assertEquals("智能电饭煲 4L 预约保温", text(detail, R.id.textView));
        assertEquals("期号：2026120102", text(detail, R.id.textSource));
        assertEquals("总需100人次", text(detail, R.id.activity_product_detail_treasure_total_text));
        // Buyer rows are matched by the username id, so the detail's other views are not counted.
        List<View> buyers = rows(detail, R.id.item_treasure_issue_username);
        assertEquals(2, buyers.size());
        assertEquals("新来的", text(buyers.get(0), R.id.item_treasure_issue_username));
        assertEquals("参与7人次", text(buyers.get(0), R.id.item_treasure_issue_number));
    }

    @Test
    public void buyingPaysInJifenbaoAndShowsInMyRecords() throws Exception {
        // The balance is asked from the server before and after, so the check holds whatever the
        // seeded amount is.
        int before = balance();
        View treasure = treasure();
        buy(treasure, 0, 3);
        // 3 人次 costing 300 means 100 集分宝 each.
        assertEquals("夺宝成功，花费300集分宝", toast());
        assertEquals(before - 300, balance());
        // the list has refreshed (RefreshTeasureEvent)
        assertEquals("夺宝进度30%", text(rows(treasure, R.id.item_treasure_title).get(0), R.id.activity_product_detail_treasure_percent_text));

        // The records screen shows this purchase alone, with three consecutive numbers.
        tap(treasure, R.id.treasureRecordLayout, 200);
        List<View> mine = rows(next(2000), R.id.item_treasure_record_title);
        assertEquals(1, mine.size());
        assertEquals("参与3人次，花费300集分宝", text(mine.get(0), R.id.item_treasure_record_number));
        assertEquals("夺宝号码：10000013,10000014,10000015", text(mine.get(0), R.id.item_treasure_record_numbers));
        assertEquals("进行中", text(mine.get(0), R.id.item_treasure_record_status));
    }

    @Test
    public void recordsTabsShowUnveiledAndWonDraws() throws Exception {
        tap(treasure(), R.id.treasureRecordLayout, 200);
        View records = next(2000);
        // The pager adapter gives each tab's page view, so rows are read from the page of the
        // selected tab.
        InExPagerAdapter pages = (InExPagerAdapter) ((ViewPager) records.findViewById(R.id.view_pager)).getAdapter();
        // tab_over shows page 1 and tab_prize page 2; each gets 1.5 seconds to load.
        tap(records, R.id.tab_over, 1500);
        List<View> over = rows(pages.getItem(1), R.id.item_treasure_record_title);
        assertEquals(2, over.size());
        assertEquals("中奖号码：10000020", text(over.get(0), R.id.item_treasure_record_win));
        tap(records, R.id.tab_prize, 1500);
        List<View> won = rows(pages.getItem(2), R.id.item_treasure_record_title);
        assertEquals(1, won.size());
        assertEquals("夺宝号码：10000001,10000002,10000003,10000004,10000005", text(won.get(0), R.id.item_treasure_record_numbers));
    }

    @Test
    public void unveilListsTheWinners() throws Exception {
        tap(treasure(), R.id.treasureUnveilLayout, 200);
        List<View> results = rows(next(2000), R.id.item_treasure_unveil_issue);
        assertEquals(2, results.size());
        assertEquals("获奖者：提现达人", text(results.get(0), R.id.item_treasure_unveil_username));
        assertEquals("中奖号码：10000020", text(results.get(0), R.id.item_treasure_unveil_win));
    }

    @Test
    public void aPurchaseNeedsTheTermsEnoughJifenbaoAndNumbersLeft() throws Exception {
        int before = balance();
        View treasure = treasure();
        View panel = panel(treasure, 1);
        // Confirming before agreeing to the terms is refused with a toast.
        tap(panel, R.id.purchase_confirm, 500);
        assertEquals("请先同意夺宝服务协议", toast());
        tap(panel, R.id.widget_treasure_agreement_holder, 100);
        // 40 人次 at 100 each needs 4000, more than the seeded balance, so the confirm below is
        // refused.
        tap(panel, R.id.button_40, 100);
        assertEquals("共40人次，需4000集分宝", text(panel, R.id.purchase_cost));
        tap(panel, R.id.purchase_confirm, 1500);
        assertEquals("集分宝不足，需要4000集分宝", toast());

        // Draw 2 has two numbers left, so asking for 3 is refused and the balance stays unchanged.
        buy(treasure, 2, 3);
        assertEquals("本期只剩2人次", toast());
        assertEquals(before, balance());
        buy(treasure, 2, 2); // the last numbers end the issue
        rows(treasure, R.id.item_treasure_title).get(2).performClick();
        View detail = next(2000);
        // Once the issue is over, the buy button reads 已结束 and is disabled.
        assertEquals("已结束", text(detail, R.id.btnBuy));
        assertFalse(detail.findViewById(R.id.btnBuy).isEnabled());
    }
}
