/*
 * Drives the order screens end to end in Robolectric against a freshly restarted server and a
 * seeded, logged-in user. It covers rebate and share lists (paging, claiming, copying, hiding),
 * the order event page, order recovery through the web pages' JavaScript interface, the cart, and
 * the entries that open a given platform and status tab. Screens are reached from MainActivity
 * through SkipUtil.navigate with a ui location number, and the next started activity is then built
 * and the looper run for a stretch of real time. Nested ViewPagers are walked down to the shown
 * RecyclerView, and assertions read rows, toasts, adapter data and UserPrefs.
 */
package com.dormerio.user.order;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.SimpleBean;
import com.base.util.ClipboardUtil;
import com.base.widget.LoadingView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.OrderInfo;
import com.dormerio.common.event.BeanEvent;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.NumberFormatUtil;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.common.webview.SnactchJsInterface;
import com.dormerio.h5.TaoBaoLoginActivity;
import com.dormerio.h5.H5Activity;
import com.dormerio.host.StandInTest;
import com.dormerio.main.MainActivity;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends StandInTest {

    /** A new install whose user has logged in: the app keeps the user the server answered (UserPrefs). */
    @Before
    public void loggedInUser() throws Exception {
        // each job starts from the seeded orders: a new server (same address) per test
        restartServer();
        // Every test starts logged in as the user seededUser(0) names, and the counts asserted
        // below rest on that user's seeded orders.
        logIn(seededUser(0));
    }

    /** The user and the snatch listener don't outlive a test (the app's singletons do). */
    @After
    public void loggedOut() {
        // Only the cart test registers this instance on EventBus, hence the check before
        // unregistering.
        UserPrefs.getInstance().logout();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /** From the main screen the user taps an entry that links to this in-app page (SkipUtil uiLocation). */
    private static Activity open(int uiLocation) throws Exception {
        // Only uiLocation differs between calls, and it decides which screen starts.
        SkipUtil.navigate(main(), 100, "", "", "", uiLocation);
        // The started screen gets 3 s to build its pagers and load its first page.
        return next(3000);
    }

    private static Activity main() throws Exception {
        // Each call builds a new MainActivity, so earlier ones are left in whatever state the test
        // left them.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(1000);
        return main;
    }

    /** Opens the screen the app started last, and lets it load. */
    private static Activity next(long millis) throws Exception {
        // Consumes the next recorded start. With none recorded, next is null and the line below
        // throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class comes from the intent's component name, so this opens whatever the app
        // started, whatever its type.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        run(millis);
        return screen;
    }

    private static void run(long millis) throws Exception {
        // Each pass idles the looper for 200 ms of looper time, then sleeps 50 ms of real time for
        // server replies. Because the bound is wall-clock time, run(0) runs no pass, and looper
        // time moves faster than real time.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static void tap(View view, long millis) throws Exception {
        // performClick fires even on a hidden view, so checking isShown first keeps the tests to
        // what a user could tap.
        assertTrue(view.isShown());
        view.performClick();
        run(millis);
    }

    /** The shown page's fragment of a pager, found by the pager's id under root. */
    private static Fragment page(View root, int pagerId) {
        ViewPager pager = root.findViewById(pagerId);
        // The cast means only pagers backed by ViewPagerAdapter can be walked this way.
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The order list the user sees: the status tab shown in the platform tab shown. */
    private static RecyclerView orders(Activity screen, int outerPager) {
        Fragment platform = page(screen.getWindow().getDecorView(), outerPager);
        // There are two pager levels. The outer one's current fragment is the platform, and its
        // order_child_view_pager picks the status tab. The list is the first shown RecyclerView in
        // that tab.
        return find(page(platform.getView(), R.id.order_child_view_pager).getView(), RecyclerView.class);
    }

    @SuppressWarnings("unchecked")
    private static List<OrderInfo> data(RecyclerView list) {
        // This is the adapter's live list, so sizes read after paging or hiding reflect what the
        // adapter holds at that moment.
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    /** Row i of a list, scrolled into view. */
    private static View row(RecyclerView list, int i) throws Exception {
        list.scrollToPosition(i);
        // The 300 ms run lets layout bind the row. A row that is not laid out has no holder, and
        // this line throws.
        run(300);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /** The first shown view of this type (and, given, text) under view. */
    private static <T extends View> T find(View view, Class<T> type, String... text) {
        // The search is depth-first, checking a view before its children. When text is given the
        // match is also cast to TextView, so text only suits TextView types.
        if (type.isInstance(view) && view.isShown() && (text.length == 0 || text[0].equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // The loop condition also stops at leaves, which are not ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The user's balance, as the app stores it (UserPrefs), after asking the server (user/info). */
    private static int balance() throws Exception {
        // Asks the server for the user's info, runs 1 s for the reply, and then reads the balance
        // UserPrefs kept.
        ApiRequests2.loadUserInfo(null);
        run(1000);
        return UserPrefs.getInstance().getJifenbao();
    }

    @Test
    public void rebateOrdersAreListedPagedClaimedCopiedAndHidden() throws Exception {
        // The balance is taken first, so claims can be checked as differences from it.
        int before = balance();
        Activity main = main();
        ApiRequests2.loadInitConfig(); // as the start screen does, once the app's SDKs are set up
        run(1000);
        main.findViewById(R.id.main_tab_mine_tab).performClick();
        run(2000);
        // The mine tab's content is the first shown RecyclerView in the window.
        RecyclerView mine = find(main.getWindow().getDecorView(), RecyclerView.class);
        View entry = null;
        // Scrolls the mine list one position at a time until a TextView with that label is on
        // screen.
        for (int i = 0; entry == null; i++) {
            mine.scrollToPosition(i);
            run(300);
            entry = find(main.getWindow().getDecorView(), TextView.class, "待领取");
        }
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        tap(entry, 200);
        Activity screen = next(3000);
        RecyclerView list = orders(screen, R.id.order_view_pager);
        // The first page holds 10 orders, and scrolling to the last of them loads the next page,
        // which brings the list to 12.
        assertEquals(10, data(list).size());
        list.scrollToPosition(9);
        run(2000);
        assertEquals(12, data(list).size());
        View confirmed = row(list, 0);
        assertEquals("订单号：200039602919", text(confirmed, R.id.order_child_order_txt));
        assertEquals("点击领取10.34元", text(confirmed, R.id.order_child_jifenbao_btn_view));
        // Claiming changes the button from the offer to the claimed amount, and the balance grows
        // by that amount in hundredths: 10.34 shown means 1034 added.
        tap(confirmed.findViewById(R.id.order_child_jifenbao_btn_view), 2000);
        assertEquals("已领取10.34元", text(confirmed, R.id.order_child_jifenbao_btn_view));
        assertEquals(before + 1034, UserPrefs.getInstance().getJifenbao());
        // drawn again, as after scrolling away and back, the claimed row offers no second claim
        list.getAdapter().notifyItemChanged(0);
        // Rebinding row 0 shows the claim is kept in the order data, not only in the view that was
        // tapped.
        confirmed = row(list, 0);
        assertEquals("已领取10.34元", text(confirmed, R.id.order_child_jifenbao_btn_view));
        assertFalse(confirmed.findViewById(R.id.order_child_jifenbao_btn_view).isClickable());

        View created = row(list, 1);
        assertEquals("确认收货后领取7.66元", text(created, R.id.order_child_jifenbao_btn_view));
        tap(created.findViewById(R.id.order_child_copy_btn_view), 200);
        // The copy button puts the row's order id on the clipboard.
        assertEquals(data(list).get(1).getOrder_id(), ClipboardUtil.getClipboardText());
        // Hiding asks for confirmation first. Once confirmed, the order leaves the list: 12 minus
        // 1 gives 11.
        tap(created.findViewById(R.id.order_child_invisable_btn_view), 500);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn), 2000);
        assertEquals("订单已剔除", toast());
        assertEquals(11, data(list).size());
        // the snatch image opens the Taobao order list, whose page hands the app the orders it finds (theSnatchImage... below)
        View snatch = page(screen.getWindow().getDecorView(), R.id.order_view_pager).getView().findViewById(R.id.order_child_snatch_img);
        tap(snatch, 500);
        assertFalse(snatch.isShown());
        // the claimed order is listed under 已领取
        ((ViewPager) page(screen.getWindow().getDecorView(), R.id.order_view_pager).getView().findViewById(R.id.order_child_view_pager)).setCurrentItem(1);
        run(2000);
        // The order claimed above heads the second status tab.
        assertEquals("200039602919", data(orders(screen, R.id.order_view_pager)).get(0).getOrder_id());
    }

    @Test
    public void shareOrdersAreListedClaimedAndHidden() throws Exception {
        int before = balance();
        Activity screen = open(1600);
        // Share orders sit under their own outer pager, and the seed data gives two of them.
        RecyclerView list = orders(screen, R.id.order_share_view_pager);
        assertEquals(2, data(list).size());
        View confirmed = row(list, 0);
        assertEquals("分享订单", text(confirmed, R.id.order_child_type_txt));
        tap(confirmed.findViewById(R.id.order_child_jifenbao_btn_view), 2000);
        // The expected label is built from the row's own amount through
        // NumberFormatUtil.centsToYuan, so it follows the seed data.
        assertEquals("已领取" + NumberFormatUtil.centsToYuan(data(list).get(0).getJifenbao()) + "元", text(confirmed, R.id.order_child_jifenbao_btn_view));
        assertEquals(before + data(list).get(0).getJifenbao(), UserPrefs.getInstance().getJifenbao());
        list.getAdapter().notifyItemChanged(0);
        confirmed = row(list, 0);
        assertEquals("已领取" + NumberFormatUtil.centsToYuan(data(list).get(0).getJifenbao()) + "元", text(confirmed, R.id.order_child_jifenbao_btn_view));
        assertFalse(confirmed.findViewById(R.id.order_child_jifenbao_btn_view).isClickable());
        // Hiding the second order leaves one.
        tap(row(list, 1).findViewById(R.id.order_child_invisable_btn_view), 500);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn), 2000);
        assertEquals(1, data(list).size());
    }

    @Test
    public void theOrderEventShowsItsPlacesTakesTheEnrolmentAndListsPastIssues() throws Exception {
        Activity screen = open(1001);
        assertEquals("500", text(screen.getWindow().getDecorView(), R.id.order_event_prize_txt));
        assertEquals("63", text(screen.getWindow().getDecorView(), R.id.order_event_remain_txt));
        WebView rules = screen.findViewById(R.id.order_event_web_view);
        // The rules load from the server's base URL, with the event issue as a query parameter.
        assertEquals(server.baseUrl() + "/h5/order_event?issue=E202612", shadowOf(rules).getLastLoadedUrl());
        View enrol = screen.findViewById(R.id.order_event_btn);
        // After enrolling, the button changes its label and is disabled.
        tap(enrol, 2000);
        assertEquals("报名成功", toast());
        assertEquals("已报名", ((TextView) enrol).getText().toString());
        assertFalse(enrol.isEnabled());

        tap(screen.findViewById(R.id.navbar_txt), 200);
        // The navbar text opens the past issues, and each row shows an issue's period and count.
        Activity detail = next(3000);
        RecyclerView list = find(detail.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(3, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("活动时间2026-12-01~2026-12-31", text(row(list, 0), R.id.order_event_detail_time_txt));
        assertEquals("2", text(row(list, 0), R.id.order_event_detail_count_txt));
    }

    @Test
    public void theSnatchImageOpensTheTaobaoOrdersWhosePageReportsAnOrderThatIsThenListed() throws Exception {
        Activity screen = open(1006);
        // The snatch script comes from the config loaded here, and ConfigHelper holds it
        // afterwards.
        ApiRequests2.loadInitConfig(); // as the start screen does, once the app's SDKs are set up
        run(1000);
        View taobao = page(screen.getWindow().getDecorView(), R.id.order_view_pager).getView();
        tap(taobao.findViewById(R.id.order_child_snatch_img), 500);
        // While a recovery is under way, a LoadingView shows in the platform tab.
        assertNotNull(find(taobao, LoadingView.class));
        Activity orderPage = next(1000);
        WebView page = find(orderPage.getWindow().getDecorView(), WebView.class);
        // Robolectric's web view runs no page, so the page-finished callback is fired by hand, and
        // the app answers by loading the configured script.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(ConfigHelper.getInstance().getSnactchOrderInfo().getJs(), shadowOf(page).getLastLoadedUrl());
        // the script's part: the order ids it reads from the page
        SnactchJsInterface js = (SnactchJsInterface) shadowOf(page).getJavascriptInterface("snactchJsDetail");
        // The interface is called as the script would call it. The first report recovers the order
        // and removes the loading view, and the second is refused as already listed.
        js.loadOrderData("200039761299");
        run(1000);
        assertEquals("订单找回成功", toast());
        assertNull(find(taobao, LoadingView.class));
        js.loadOrderData("200039761299");
        run(1000);
        assertEquals("该订单已在您的订单中", toast());
        // A newly opened order screen lists the recovered order first.
        assertEquals("200039761299", data(orders(open(1006), R.id.order_view_pager)).get(0).getOrder_id());
    }

    /**
     * Holds the outcome of the last order report when it comes as a BeanEvent. It is set only
     * while this instance is registered.
     */
    private SimpleBean snatched;

    @Subscribe
    public void onEvent(BeanEvent event) {
        // error_message carries the outcome text for both success and refusal, as the cart test's
        // assertions show.
        snatched = event.getBean();
    }

    /** The Taobao pages' part, which Robolectric's web view can't run: the cart data they hand the app. */
    private static final String CART_PAGE_DATA = "{\"item_1\":{\"fields\":{\"itemId\":\"600000007919\",\"quantity\":1}},"
            + "\"item_2\":{\"fields\":{\"itemId\":\"600000015838\",\"quantity\":2}},\"item_3\":{\"fields\":{\"itemId\":\"1\"}}}";

    @Test
    public void theCartAsksForTheTaobaoLoginThenListsTheCartPageGoodsAndFindsAnOrder() throws Exception {
        // Location 2034 leads to the cart. Without a login cookie, a dialog first asks for the
        // platform login, and its confirm opens TaoBaoLoginActivity.
        SkipUtil.navigate(main(), 100, "", "", "", 2034);
        run(500);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn), 500);
        Activity login = next(1000);
        assertTrue(login instanceof TaoBaoLoginActivity);
        // the user logs in on the Taobao page: the site sets its cookie and goes on to the cart page
        WebView page = find(login.getWindow().getDecorView(), WebView.class);
        // The cookie is set on the login page's own URL, where the app will look for it.
        CookieManager.getInstance().setCookie(shadowOf(page).getLastLoadedUrl(), "_nk_=tb_2001");
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://h5.m.taobao.com/mlapp/cart.html");
        // two seconds later the page's timer (off the main thread; it touches no view) closes it and opens the cart
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !(login.isFinishing() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null); ) run(100);
        // The loop above waits up to 10 s of real time for both signs. The timer runs on another
        // thread, so idling the looper alone cannot move it.
        assertTrue(login.isFinishing());

        Activity cart = next(1000);
        WebView cartPage = find(cart.getWindow().getDecorView(), WebView.class);
        SnactchJsInterface js = (SnactchJsInterface) shadowOf(cartPage).getJavascriptInterface("snactchJsDetail");
        // Three entries are handed over, and the goods list shows two of them. The coupon count
        // and value then fill in for those goods.
        js.loadCartData(CART_PAGE_DATA);
        run(2000);
        RecyclerView list = find(cart.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(2, data(list).size());
        assertEquals("2", text(cart.getWindow().getDecorView(), R.id.cart_coupon_count_txt));
        assertEquals("50", text(cart.getWindow().getDecorView(), R.id.cart_coupon_value_txt));
        // Once goods are listed, the web page is hidden.
        assertFalse(cartPage.isShown());

        // From here on, reports arrive through EventBus and are captured in snatched.
        EventBus.getDefault().register(this);
        // Takes the first pool order id from the server's seed file, with the path resolved
        // against the working directory.
        String poolOrder = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/orders.json")), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("pool").get(0).getAsJsonObject().get("order_id").getAsString();
        // The first report recovers the order, and sending it again is refused as a duplicate.
        js.loadOrderData(poolOrder);
        run(1000);
        assertEquals("订单找回成功", snatched.getError_message());
        js.loadOrderData(poolOrder);
        run(1000);
        assertEquals("该订单已在您的订单中", snatched.getError_message());
    }

    @Test
    public void aCartPageThatSendsNothingFor30SecondsOffersARefreshAndAnEmptyCartSaysSo() throws Exception {
        // With the tip switched off and the cookie already set, location 2034 goes straight to the
        // cart without the login prompt.
        ConfigHelper.getInstance().setCartDialogTipSwitchOn(false);
        CookieManager.getInstance().setCookie("https://login.m.taobao.com/", "_nk_=tb_2001");
        Activity cart = open(2034);
        View refresh = cart.findViewById(R.id.navbar_cart_refresh_layout);
        assertFalse(refresh.isShown());
        // After 30 s of looper time with no cart data, the refresh entry and a retry hint appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(refresh.isShown());
        assertEquals("试试关闭界面，重试", text(cart.getWindow().getDecorView(), R.id.empty_txt));

        // Refreshing hides the entry until data comes. An empty object yields no goods, so the
        // empty-cart text shows and the refresh entry returns.
        tap(refresh, 500);
        assertFalse(refresh.isShown());
        WebView cartPage = find(cart.getWindow().getDecorView(), WebView.class);
        ((SnactchJsInterface) shadowOf(cartPage).getJavascriptInterface("snactchJsDetail")).loadCartData("{}");
        run(1500);
        assertTrue(refresh.isShown());
        assertEquals("购物车饿瘪了", text(cart.getWindow().getDecorView(), R.id.empty_txt));
    }

    @Test
    public void theEntriesOpenTheirPlatformAndStatusTab() throws Exception {
        // Location 1507 opens a tab with one claimed order of another platform. A claimed order
        // offers no hide button, and its platform button starts H5Activity.
        Activity screen = open(1507);
        RecyclerView list = orders(screen, R.id.order_view_pager);
        assertEquals(1, data(list).size());
        assertEquals("京东订单", text(row(list, 0), R.id.order_child_type_txt));
        assertTrue(text(row(list, 0), R.id.order_child_jifenbao_btn_view).startsWith("已领取"));
        assertFalse(row(list, 0).findViewById(R.id.order_child_invisable_btn_view).isShown());
        tap(row(list, 0).findViewById(R.id.order_child_taobao_btn_view), 200);
        assertEquals(H5Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Location 1008 shows one invalid order with its reason and no claim button.
        screen = open(1008);
        list = orders(screen, R.id.order_view_pager);
        assertEquals(1, data(list).size());
        assertEquals("订单已退款", text(row(list, 0), R.id.order_child_invalid_reason_txt));
        assertFalse(row(list, 0).findViewById(R.id.order_child_jifenbao_btn_view).isShown());
        // the snatch image belongs to the first status tab only
        assertFalse(page(screen.getWindow().getDecorView(), R.id.order_view_pager).getView().findViewById(R.id.order_child_snatch_img).isShown());

        // the launcher's "订单" shortcut opens the first platform's unclaimed orders
        ShortcutInfo shortcut = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts().get(1);
        // The dynamic shortcut at index 1 is the orders one. Its intent opens OrderActivity
        // directly, which shows a first page of 10.
        assertEquals("订单", shortcut.getShortLabel().toString());
        screen = Robolectric.buildActivity(OrderActivity.class, shortcut.getIntent()).setup().get();
        run(3000);
        assertEquals(10, data(orders(screen, R.id.order_view_pager)).size());
    }

    @Test
    public void aRebateIsPaidOnceAfterConfirmationAndTheBonusOnlyAfterEnrolment() throws Exception {
        int before = balance();
        Activity screen = open(1006);
        RecyclerView list = orders(screen, R.id.order_view_pager);
        View created = row(list, 1);
        // An order not yet confirmed is refused and keeps its waiting label.
        tap(created.findViewById(R.id.order_child_jifenbao_btn_view), 1500);
        assertEquals("订单确认收货后才能领取", toast());
        assertEquals("确认收货后领取7.66元", text(created, R.id.order_child_jifenbao_btn_view));

        View confirmed = row(list, 0);
        // The extra bonus is refused before the user has enrolled in the event.
        tap(confirmed.findViewById(R.id.order_child_extra_jifenbao_btn_view), 1500);
        assertEquals("未报名该期下单活动", toast());
        tap(confirmed.findViewById(R.id.order_child_jifenbao_btn_view), 2000);
        // the same order claimed again, as from a list opened before the claim
        ApiRequests2.getRebate("5001", data(list).get(0).getOrder_id(), null);
        // The repeat claim goes straight to the server and is refused. The balance shows the
        // rebate paid once: before plus 1034.
        run(1500);
        assertEquals("该订单返利已领取", toast());
        assertEquals(before + 1034, balance());

        // Enrols through the API request directly, without going through the event page.
        ApiClient.getInstance().request(ApiRequests.eventEnrol("E202612")).subscribe();
        run(1000);
        tap(confirmed.findViewById(R.id.order_child_extra_jifenbao_btn_view), 2000);
        // Now the bonus pays out: 1.00 is shown and 100 is added, so the balance is before + 1034
        // + 100.
        assertEquals("下单奖励领取成功", toast());
        assertEquals("已领取1.00元", text(confirmed, R.id.order_child_extra_jifenbao_btn_view));
        assertEquals(before + 1034 + 100, balance());
    }
}
