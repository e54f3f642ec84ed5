/*
 * Robolectric tests for the wallet screens: the assets summary, income and expense, binding an
 * Alipay account, withdrawal, mobile top-up, and the login gate on money routes. Each test logs in
 * one of the stored users and then opens screens either directly through open or by following the
 * intent the app queued. Controllers go into a map keyed by activity so back can simulate
 * returning to a screen. Waiting idles the main looper in 100 ms steps until a condition holds.
 * Balances appear to be stored in hundredths of a yuan: 50.00 + 3.00 reads as 5300 total coins.
 */
package com.dormerio.user.assets;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.host.StandInTest;
import com.dormerio.host.Screens;
import com.dormerio.host.User;
import com.dormerio.main.MainActivity;
import com.dormerio.user.assets.bindAlipay.BindAlipayActivity;
import com.dormerio.user.assets.inex.InexActivity;
import com.dormerio.user.assets.withdraw.WithdrawActivity;
import com.dormerio.user.assets.withdraw.WithdrawCashAdapter;
import com.dormerio.user.editInfo.EditInfoActivity;
import com.dormerio.user.exchange.ExchangeActivity;
import com.dormerio.user.exchange.bindMobile.BindMobileActivity;
import com.dormerio.user.exchange.record.ExchangeRecordActivity;
import com.dormerio.user.login.LoginActivity;
import com.dormerio.user.login.bindPhone.BindPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Money jobs against the stand-in server. Each stored user is changed by one test only:
 * 10001 (23.50 / 3.20 / 1280, no Alipay) is only read; 10002 (no phone, no mobile, 30.00 T-coin)
 * binds an Alipay account and tops up a mobile; 10003 (50.00 Taobao, 3.00 mall) withdraws.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest extends StandInTest {
    /**
     * Keyed by activity so back can find the controller; back on a screen missing from the map
     * throws a NullPointerException.
     */
    private final Map<Activity, ActivityController<? extends Activity>> opened = new HashMap<>();

    @Before
    public void permissionsGranted() {
        // Granted before every test, so no test meets a request for these two permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Stores the user as the app does after login: the UserInfo the server holds for the id. */
    private static void login(String userId) throws Exception {
        // The id selects a stored user by offset, e.g. "10003" gives index 2; a non-numeric id
        // throws NumberFormatException.
        logIn(seededUser(Integer.parseInt(userId) - 10001));
    }

    /** Lets the app run until the condition holds (at most 10 s). */
    private static void until(BooleanSupplier done) throws Exception {
        until(done, 10000);
    }

    /**
     * Returns without failing when the deadline passes; callers assert afterwards.
     */
    private static void until(BooleanSupplier done, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        // A do-while, so at least one 100 ms idle round runs even when the condition already
        // holds; tap relies on this with a false condition to run about 300 ms.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** The next screen the app started (in order), which must be the one expected. */
    private static Intent started(Class<? extends Activity> expected) {
        // Started intents are queued and consumed one per call, so calls must follow the order in
        // which the app started screens, as ExchangeActivity then BindMobileActivity does in the
        // top-up test.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing start shows up as an assertion failure against null rather than a
        // NullPointerException.
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Opens the next screen the app started, as Android would. */
    private Activity follow(Class<? extends Activity> expected) {
        return open(expected, started(expected));
    }

    private Activity open(Class<? extends Activity> screen, Intent intent) {
        // Tests pass a null intent to open a screen directly without extras.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, intent).setup();
        opened.put(c.get(), c);
        return c.get();
    }

    /** The user comes back to a screen. */
    private void back(Activity screen) {
        // Pause then resume is how returning to the screen is simulated, which makes the assets
        // total refresh after the withdrawal.
        opened.get(screen).pause().resume();
    }

    /** The user taps; the app runs on for a moment (a tap's answer may come later: see until). */
    private static void tap(View view) throws Exception {
        view.performClick();
        until(() -> false, 300);
    }

    private static String texts(View root) {
        return User.texts(root, new StringBuilder());
    }

    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns "" when no dialog exists or the latest one is dismissed, so contains checks fail
        // with the dialog text as message.
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Without this measure and layout the list has no child views, and getChildAt returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The tab the user switched to: the pager's page laid out at that position. */
    private static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        // Exact 1080 px measuring makes each page 1080 wide, so page n sits at left n * 1080;
        // position 3 is the child at left 3240.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        View shown = pager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // If no child sits at that offset, the pager itself is returned.
            shown = pager.getChildAt(i).getLeft() == position * 1080 ? pager.getChildAt(i) : shown;
        }
        return shown;
    }

    /** The withdraw amounts' states: 0 can't be picked, 1 can. */
    private static String statuses(RecyclerView cash) {
        // Maps each item to 0 or 1 and prints the list, e.g. "[1, 1, 1, 0, 0, 0]" for six amounts
        // of which the first three can be picked.
        return ((WithdrawCashAdapter) cash.getAdapter()).getData().stream().map(i -> i.getStatus() == 0 ? 0 : 1).collect(Collectors.toList()).toString();
    }

    private static int rows(RecyclerView list) {
        // The list's adapter must be a BaseQuickAdapter, or the cast throws.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static RecyclerView recycler(View view) {
        RecyclerView found = view instanceof RecyclerView ? (RecyclerView) view : null;
        // Depth-first, stopping at the first RecyclerView found; returns null when there is none.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = recycler(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    @Test
    public void assetsOpenFromTheMineTabWithEachWalletAndTheMenus() throws Exception {
        login("10001");
        Application app = RuntimeEnvironment.getApplication();
        Screens screens = new Screens();
        // The app is launched through its own launch intent, as from the home screen.
        screens.run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), MainActivity.class, 40);
        screens.tap("main_tab_mine_tab", 2);
        screens.tap("mine_assets_layout", 0);
        AssetsActivity assets = (AssetsActivity) follow(AssetsActivity.class);
        until(() -> texts(assets.assetsNoticeView).contains("特币可兑换话费"));

        // 39.50 equals 23.50 + 3.20 + 12.80, the last being the 1280 T-coins counted at 100 to the
        // yuan.
        assertEquals("39.50元", assets.assetsCashTotalTxt.getText().toString());
        assertEquals("23.50元", assets.assetsCoinJfbMenuView.getDetailView().getText().toString());
        assertEquals("3.20元", assets.assetsCoinMallMenuView.getDetailView().getText().toString());
        assertEquals("1280特币", assets.assetsCoinTMenuView.getDetailView().getText().toString());
        tap(assets.assetsInexMenuView);
        follow(InexActivity.class);
        tap(assets.assetsExchangeMenuView);
        follow(ExchangeActivity.class);
        tap(assets.assetsWithdrawMenuView);
        // User 10001 has no Alipay account, so the withdraw menu leads to binding one first.
        follow(BindAlipayActivity.class);
    }

    @Test
    public void incomeAndExpenseShowsOneTabPerWalletAPageAtATime() throws Exception {
        login("10001");
        Activity from = open(AssetsActivity.class, null);
        // Route 1009 opens income and expense.
        SkipUtil.navigate(from, 100, "", "", "", 1009);
        Activity inex = follow(InexActivity.class);
        ViewPager tabs = inex.findViewById(R.id.inex_view_pager);
        // x_list_view wraps the RecyclerView that recycler digs out.
        RecyclerView taobao = recycler(inex.findViewById(R.id.x_list_view));
        // The first page holds ten rows.
        until(() -> taobao.getAdapter() != null && rows(taobao) >= 10);

        assertEquals(10, rows(taobao));
        String first = texts(laidOut(taobao).getChildAt(0));
        assertTrue(first, first.contains("淘宝订单返利 | +12.50元") && first.contains("待审核"));
        // laid out, the list shows its last row and asks for the next page
        until(() -> rows(taobao) > 10);
        // The second page adds two rows, 12 in total.
        assertEquals(12, rows(taobao));
        assertTrue(texts(inex.findViewById(R.id.inex_notice_view)).contains("返利在确认收货后结算"));

        // Page 3 is a tab with no records, hence the empty text.
        until(() -> texts(page(tabs, 3)).contains("暂无明细"));
        assertTrue(texts(page(tabs, 3)), texts(page(tabs, 3)).contains("暂无明细"));
    }

    @Test
    public void withdrawingTakesTheAmountFromTheChosenWalletOnly() throws Exception {
        login("10003");
        AssetsActivity assets = (AssetsActivity) open(AssetsActivity.class, null);
        tap(assets.assetsWithdrawMenuView);
        Activity bind = follow(BindAlipayActivity.class);
        ((EditText) bind.findViewById(R.id.bind_alipay_edit)).setText("pay10003@example.com");
        tap(bind.findViewById(R.id.bind_alipay_btn_view));
        // Binding succeeds by finishing the bind screen.
        until(bind::isFinishing);
        assertTrue(bind.isFinishing());

        tap(assets.assetsWithdrawMenuView);
        Activity withdraw = follow(WithdrawActivity.class);
        RecyclerView cash = withdraw.findViewById(R.id.withdraw_cash_recycler_view);
        until(() -> cash.getAdapter().getItemCount() > 0);
        assertTrue(texts(withdraw.findViewById(R.id.withdraw_alipay_menu_view)).contains("pay10003@example.com"));
        // 10, 20 and 50 yuan fit in a wallet; 100, 200 and 500 in none, and can't be picked
        assertEquals("[1, 1, 1, 0, 0, 0]", statuses(cash));
        // Item 4 is the 100 yuan amount; tapping it leaves every state unchanged.
        tap(laidOut(cash).getChildAt(4));
        assertEquals("[1, 1, 1, 0, 0, 0]", statuses(cash));
        // Item 1 is 20 yuan; with no withdraw mode chosen, the button only brings up the dialog
        // asking for one.
        tap(cash.getChildAt(1));
        tap(withdraw.findViewById(R.id.withdraw_btn_view));
        assertTrue(dialog(), dialog().contains("请选择提现方式"));

        tap(withdraw.findViewById(R.id.withdraw_mode_mall_view));
        tap(cash.getChildAt(1));
        tap(withdraw.findViewById(R.id.withdraw_btn_view));
        // The mall wallet holds 3.00, less than 20.00, so it is refused.
        assertTrue(dialog(), dialog().contains("商城余额不足，无法提现"));
        // Unchanged: 5000 + 300 in hundredths.
        assertEquals(5300, UserPrefs.getInstance().getTotalCoins());

        tap(withdraw.findViewById(R.id.withdraw_mode_taobao_view));
        tap(cash.getChildAt(1));
        tap(withdraw.findViewById(R.id.withdraw_btn_view));
        // 5000 - 2000 leaves 3000, i.e. 30.00 in the Taobao wallet.
        until(() -> UserPrefs.getInstance().getJifenbao() == 3000);
        assertTrue(dialog(), dialog().contains("提现申请已提交"));
        assertTrue(texts(withdraw.findViewById(R.id.withdraw_mode_taobao_view)).contains("30.00元"));
        back(assets);
        // 30.00 Taobao + 3.00 mall; user 10003 has no T-coins.
        assertEquals("33.00元", assets.assetsCashTotalTxt.getText().toString());

        tap(assets.assetsInexMenuView);
        ViewPager tabs = follow(InexActivity.class).findViewById(R.id.inex_view_pager);
        until(() -> texts(page(tabs, 3)).contains("-20.00元"));
        // The new record appears on tab 3 with the bound account and the wallet it came from.
        assertTrue(texts(page(tabs, 3)), texts(page(tabs, 3)).contains("提现到支付宝(pay10003@example.com)-淘宝余额 | -20.00元"));
    }

    @Test
    public void anAlipayAccountIsBoundOnlyWhenOneIsEnteredAndThenShown() throws Exception {
        login("10002");
        AssetsActivity assets = (AssetsActivity) open(AssetsActivity.class, null);
        tap(assets.assetsWithdrawMenuView);
        Activity bind = follow(BindAlipayActivity.class);
        ((EditText) bind.findViewById(R.id.bind_alipay_edit)).setText("   ");
        tap(bind.findViewById(R.id.bind_alipay_btn_view));
        assertEquals("请输入支付宝账号", toast());
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.bind_alipay_edit)).setText(" 13900000002@alipay.cn ");
        tap(bind.findViewById(R.id.bind_alipay_btn_view));
        until(bind::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals("13900000002@alipay.cn", UserPrefs.getInstance().getAlipay());
        Activity info = open(EditInfoActivity.class, null);
        assertTrue(texts(info.findViewById(R.id.edit_info_alipay_menu_view)).contains("13900000002@alipay.cn"));
        // With an account bound, the withdraw menu now opens the withdraw screen directly.
        tap(assets.assetsWithdrawMenuView);
        follow(WithdrawActivity.class);
    }

    @Test
    public void aWithdrawalWithoutABoundPhoneSendsTheUserToBindOne() throws Exception {
        login("10002");
        Activity from = open(AssetsActivity.class, null);
        // Route 1011 opens the withdraw screen for a user without a phone.
        SkipUtil.navigate(from, 100, "", "", "", 1011);
        Activity withdraw = follow(WithdrawActivity.class);
        RecyclerView cash = withdraw.findViewById(R.id.withdraw_cash_recycler_view);
        until(() -> cash.getAdapter().getItemCount() > 0);
        tap(withdraw.findViewById(R.id.withdraw_mode_t_view));
        // Item 0 from the T-coin wallet; the refusal comes from the missing phone, not the
        // balance.
        tap(laidOut(cash).getChildAt(0));
        tap(withdraw.findViewById(R.id.withdraw_btn_view));
        until(() -> toast().length() > 0);

        assertEquals("请先绑定手机号", toast());
        // Also the app starts the phone binding screen.
        started(BindPhoneActivity.class);
    }

    @Test
    public void aTopUpGoesToTheBoundMobileAndIsPaidFromAWalletThatCoversIt() throws Exception {
        login("10002");
        AssetsActivity assets = (AssetsActivity) open(AssetsActivity.class, null);
        until(() -> texts(assets.assetsNoticeView).contains("特币可兑换话费"));
        tap(assets.assetsNoticeView.findViewById(R.id.notice_layout));
        ExchangeActivity exchange = (ExchangeActivity) follow(ExchangeActivity.class);
        // Exchange started first, then the mobile binding it queued because 10002 has none; the
        // two are followed in that order.
        Activity mobile = follow(BindMobileActivity.class);
        ((EditText) mobile.findViewById(R.id.bind_alipay_edit)).setText("12345");
        tap(mobile.findViewById(R.id.bind_alipay_btn_view));
        until(() -> toast().length() > 0);
        // A five-digit number is refused.
        assertEquals("请输入正确的手机号码", toast());
        ((EditText) mobile.findViewById(R.id.bind_alipay_edit)).setText("13900000002");
        tap(mobile.findViewById(R.id.bind_alipay_btn_view));
        until(mobile::isFinishing);
        // Returning makes the exchange screen show the newly bound mobile.
        back(exchange);
        assertEquals("13900000002", texts(exchange.findViewById(R.id.exchange_mobile_txt)));
        tap(exchange.findViewById(R.id.exchange_tip_txt));
        assertEquals(exchange.getString(R.string.not_qq_tip), toast());

        RecyclerView options = laidOut((RecyclerView) exchange.findViewById(R.id.exchange_recycler_view));
        assertEquals("10元话费 | 售价10.00元", texts(options.getChildAt(0)));
        tap(options.getChildAt(0));
        tap(exchange.findViewById(R.id.exchange_btn_view));
        Dialog pay = ShadowDialog.getLatestDialog();
        View confirm = pay.findViewById(R.id.exchange_btn_view);
        // only the T-coin wallet (30.00) covers 10.00
        tap(pay.findViewById(R.id.dialog_exchange_pay_taobao_pay_mode_view));
        tap(pay.findViewById(R.id.dialog_exchange_pay_mall_pay_mode_view));
        // Neither the Taobao nor the mall wallet covers 10.00, so confirm stays unclickable.
        assertFalse(confirm.isClickable());
        tap(pay.findViewById(R.id.dialog_exchange_pay_t_pay_mode_view));
        tap(confirm);
        // 30.00 - 10.00 leaves 20.00 in the T-coin wallet.
        until(() -> "20.00".contentEquals(((TextView) exchange.findViewById(R.id.exchange_coin_total_txt)).getText()));
        assertTrue(dialog(), dialog().contains("充值申请已提交"));
        assertEquals("20.00", ((TextView) exchange.findViewById(R.id.exchange_coin_total_txt)).getText().toString());

        tap(exchange.findViewById(R.id.navbar_exchange_record_txt));
        ExchangeRecordActivity records = (ExchangeRecordActivity) follow(ExchangeRecordActivity.class);
        until(() -> texts(records.getWindow().getDecorView()).contains("实付款"));
        String pending = texts(laidOut(recycler(records.findViewById(R.id.x_list_view))).getChildAt(0));
        // The newest record is the pending top-up, showing the mobile and the amount paid.
        assertTrue(pending, pending.startsWith("10元话费(13900000002) | 申请时间：") && pending.contains("实付款:10.00元"));
    }

    @Test
    public void theMoneyLinksOpenTheirScreensOnlyForALoggedInUser() throws Exception {
        Activity from = open(AssetsActivity.class, null);
        // Logged out, each money route starts the login screen instead.
        for (int local : new int[]{1009, 1011, 2002}) {
            SkipUtil.navigate(from, 100, "", "", "", local);
            started(LoginActivity.class);
        }
        login("10001");
        SkipUtil.navigate(from, 100, "", "", "", 2002);
        follow(ExchangeActivity.class);
        // For user 10001, opening the exchange screen starts nothing further.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
