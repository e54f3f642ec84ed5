/*
 * Robolectric tests that drive the social and list screens as the logged-in user 10001 would:
 * liked goods, browsing history, message categories and their badges, invite codes and sharing,
 * SMS invites to contacts, and burst details. Each test starts screens through taps or SkipUtil
 * routes. next() then turns the last started intent into a real activity and records its
 * controller in opened, so that close and the resume in the message test can drive that screen's
 * lifecycle later. Server answers arrive asynchronously, so waiting means idling the main looper
 * in short steps until a condition holds or time runs out. Assertions read only what is visible:
 * adapter row counts, the joined TextView texts, and the latest dialog and toast.
 */
package com.dormerio.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.base.util.JsonUtil;
import com.base.util.SpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.MsgCountData;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.enumerate.InviteEnum;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.common.webview.JsInterface;
import com.dormerio.host.StandInTest;
import com.dormerio.main.MainActivity;
import com.dormerio.main.burst.burstDetail.BurstDetailBottomView;
import com.dormerio.user.contacts.ContactsActivity;
import com.dormerio.user.invite.InviteActivity;
import com.dormerio.user.invite.detail.InviteDetailActivity;
import com.dormerio.user.like.LikeActivity;
import com.dormerio.user.msg.msgDetail.MsgDetailActivity;
import com.dormerio.widget.GoodsView;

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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social and list jobs as a logged-in user runs them against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest extends StandInTest {
    /**
     * Holds the controller of every screen built by next() (plus the like screen in the burst
     * test), so close and the resume step can find a screen's controller by identity; JUnit makes
     * a new instance per test, so the list starts empty each time.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** A new install whose user has logged in: what LocalLoginActivity stores (UserPrefs). */
    @Before
    public void loggedIn() {
        // The stored user's id, invite code and username are what later assertions rely on:
        // DM10001 is refused as the user's own code and ends the share link, and the username
        // appears as the comment author.
        UserPrefs.getInstance().saveUserInfo(JsonUtil.fromJson(UserInfo.class, "{\"user_id\":\"10001\",\"username\":\"省钱小能手\","
                + "\"invite_code\":\"DM10001\",\"phone\":\"13800000001\",\"is_sid\":1,\"is_rid\":1}"));
    }

    /**
     * Returns silently when time runs out, so callers assert afterwards; waitFor(() -> false, n)
     * just lets the app run for n seconds. With seconds = 5 the deadline is now + 5000 ms, and
     * each round advances main-looper time by 200 ms and then sleeps 50 ms of real time so
     * background work can post its results.
     */
    private static void waitFor(BooleanSupplier done, long seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        // The condition is checked before any idling, so a condition that already holds returns at
        // once.
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The screen the app started last, opened as Android would, once its lists show rows (or 5 s passed). */
    private Activity next() throws Exception {
        // This consumes the queued intent; if no screen was started, the intent is null and
        // getComponent() throws a NullPointerException, so a start must have happened before the
        // call.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class is resolved by name so that any screen type can be built with the very intent
        // the app sent; setup() runs create, start and resume.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(c);
        // Screens whose lists stay empty (history after clearing, a message category with no
        // messages) use up the full 5 s and are still returned.
        waitFor(() -> rows(c.get()) > 0, 5);
        return c.get();
    }

    /** A SkipUtil route (type 100) followed from a screen, as a banner or notice would. */
    private Activity skip(int uiLocation) throws Exception {
        // A bare activity serves only as the context SkipUtil starts from; route type 100 with the
        // given ui location picks the screen, for example 1010 for messages and 1002 for invites.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SkipUtil.navigate(from, 100, "", "", "", uiLocation);
        return next();
    }

    private void close(Activity screen) throws Exception {
        // Only screens held in opened can be closed; any other activity is left untouched.
        for (ActivityController<? extends Activity> c : opened) if (c.get() == screen) c.pause().stop().destroy();
        // Runs the app one more second so that work posted by the destroy callbacks finishes
        // before the test goes on.
        waitFor(() -> false, 1);
    }

    /**
     * A depth-first walk that keeps only views of the type that are shown; isShown is false when
     * the view or any ancestor is hidden, so lists on hidden pages are not counted.
     */
    private static <T extends View> List<T> views(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view) && view.isShown()) into.add(type.cast(view));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, into);
        return into;
    }

    /** The data rows the shown lists of a screen hold (without headers, footers and empty views). */
    private static int rows(Activity screen) {
        int n = 0;
        for (RecyclerView list : views(screen.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            // Only BaseQuickAdapter lists count, through getData, so header, footer and empty
            // views never add rows and other adapters add nothing.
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
        // An unspecified measure followed by a layout at screen size makes the RecyclerView create
        // view holders; without it findViewHolderForAdapterPosition returns null. Row i must also
        // fit inside 1920 px.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The user confirms the showing dialog. */
    private static void confirm() {
        // The latest dialog must contain confirm_btn, otherwise findViewById returns null.
        dialog().findViewById(R.id.confirm_btn).performClick();
    }

    /** The text of the last toast (ToastUtil's own view), "" when none. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // ToastUtil's text sits in the toast's custom view under toast_txt. The latest toast stays
        // reported until ShadowToast.reset(), which is why the invite loop resets after each code.
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /** What the share stand-in asked the system to send (the chooser's intent). */
    private static Intent shared() {
        // A chooser wraps the real send intent in EXTRA_INTENT; this also consumes the next
        // started activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void installWeChat(Activity screen) {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Registers a package under that name with the shadow package manager, so share code
        // checking for the app finds it installed.
        shadowOf(screen.getPackageManager()).installPackage(wx);
    }

    /** All texts the screen shows. */
    private static String texts(Activity screen) {
        StringBuilder all = new StringBuilder();
        // Each text is followed by '|', which lets a test match one whole text, as the check for
        // "|30|" in the burst test does.
        for (TextView t : views(screen.getWindow().getDecorView(), TextView.class, new ArrayList<>())) all.append(t.getText()).append('|');
        return all.toString();
    }

    @Test
    public void goodsLikedOnTheHomeListShowInLike2AndOneCanBeRemoved() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen settle for 2 s before the tab switch.
        waitFor(() -> false, 2);
        main.findViewById(R.id.main_tab_taobao_rebate_tab).performClick();
        // The goods list loads from the server, so this waits up to 20 s for at least two rows.
        waitFor(() -> goods(main).size() >= 2, 20);
        List<GoodsView> home = goods(main);
        for (int i = 0; i < 2; i++) {
            // The long press shows the like cover, and only then is the cover tapped to like the
            // goods; the order matters.
            home.get(i).findViewById(R.id.goods_layout).performLongClick();
            waitFor(() -> false, 1);
            home.get(i).findViewById(R.id.goods_like_cover_item_view).performClick();
            waitFor(() -> false, 1);
        }

        // Route 2032 opens the liked-goods screen.
        SkipUtil.navigate(main, 100, "", "", "", 2032);
        Activity like = next();
        assertEquals(2, rows(like));
        GoodsView first = goods(like).get(0);
        first.getGoodsDeleteCoverItemView().performClick();
        waitFor(() -> rows(like) == 1, 5);
        assertEquals(1, rows(like));
        close(like);

        // Reopening checks that the removal outlived the closed screen.
        SkipUtil.navigate(main, 100, "", "", "", 2032);
        assertEquals(1, rows(next()));
    }

    @Test
    public void openedGoodsShowInTrackActivityNewestFirstAndCanBeRemovedOneOrAll() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_taobao_rebate_tab).performClick();
        waitFor(() -> goods(main).size() >= 2, 20);
        List<GoodsView> list = goods(main);
        for (int i = 0; i < 2; i++) {
            // Opening a goods item is what records it in the history list.
            list.get(i).findViewById(R.id.goods_layout).performClick();
            waitFor(() -> false, 2);
        }

        SkipUtil.navigate(main, 100, "", "", "", 2033);
        Activity track = next();
        assertEquals(2, rows(track));
        // The second item was opened last, so with newest first it must head the history list.
        assertEquals(title(list.get(1)), title(goods(track).get(0)));
        goods(track).get(0).getGoodsDeleteCoverItemView().performClick();
        waitFor(() -> rows(track) == 1, 5);
        assertEquals(1, rows(track));
        // The clear button asks through a dialog, which confirm() accepts.
        track.findViewById(R.id.clear_btn_view).performClick();
        confirm();
        waitFor(() -> rows(track) == 0, 5);
        // Once the list is empty the clear button is hidden.
        assertEquals(View.GONE, track.findViewById(R.id.clear_btn_view).getVisibility());
        close(track);

        SkipUtil.navigate(main, 100, "", "", "", 2033);
        // next() waits its full 5 s here because the rows stay at 0.
        Activity again = next();
        assertEquals(0, rows(again));
        assertTrue(texts(again), texts(again).contains("暂无足迹"));
    }

    private static String title(GoodsView row) {
        return ((TextView) row.findViewById(R.id.goods_title_txt)).getText().toString();
    }

    @Test
    public void readingAMessageCategoryClearsItsBadgeHereAndOnTheServer() throws Exception {
        // Route 1010 opens the message categories.
        Activity msg = skip(1010);
        waitFor(() -> texts(msg).contains("您的订单返利12.50元已到账"), 5);
        // Position 1 is the category whose badge this test follows through the detail screen and
        // the server count.
        View rebateBadge = ((RecyclerView) msg.findViewById(R.id.msg_reclyer_view)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.msg_count_view);
        assertEquals(View.VISIBLE, rebateBadge.getVisibility());

        tapRow(msg.getWindow().getDecorView(), R.id.msg_reclyer_view, 1);
        Activity detail = next();
        assertTrue(detail instanceof MsgDetailActivity);
        assertEquals(2, rows(detail));
        assertTrue(texts(detail), texts(detail).contains("您的订单返利3.20元已到账"));
        close(detail);
        // Pausing and resuming the category screen is how the user's return is simulated; that
        // refresh is what hides the badge checked next.
        for (ActivityController<? extends Activity> c : opened) if (c.get() == msg) c.pause().resume();
        waitFor(() -> false, 2);
        assertEquals(View.GONE, ((RecyclerView) msg.findViewById(R.id.msg_reclyer_view)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.msg_count_view).getVisibility());

        // later (the count is polled at most every 5 s): the server counts the category read
        SpUtil.putLong("cache_msg_gap_data", 0);
        // A fresh MsgCountData replaces the cached counts, so the wait below only ends once a new
        // server answer has set them.
        ConfigHelper.getInstance().setMsgCountData(new MsgCountData());
        ApiRequests2.loadMsgCount(null);
        // A positive order count is the sign that the answer has arrived.
        waitFor(() -> ConfigHelper.getInstance().getMsgCountData().getOrder_count() > 0, 5);
        assertEquals(0, ConfigHelper.getInstance().getMsgCountData().getRebate_count());
        assertEquals(2, ConfigHelper.getInstance().getMsgCountData().getOrder_count());
        // the badges' total: the 2 order messages and the personal one still unread
        assertEquals(3, ConfigHelper.getInstance().getMsgCount());

        // a category without messages (充值提醒) shows its empty view
        tapRow(msg.getWindow().getDecorView(), R.id.msg_reclyer_view, 3);
        // Position 3 is the category with no messages, so its screen shows the empty view.
        Activity none = next();
        assertEquals(0, rows(none));
        assertTrue(texts(none), texts(none).contains("暂无消息"));
    }

    @Test
    public void aFriendsInviteCodeIsTakenOnceAndWrongOrOwnCodesAreRefused() throws Exception {
        // Share data is requested before the invite screen opens.
        ApiRequests2.getShare(null);
        Activity invite = skip(1002);
        waitFor(() -> invite.findViewById(R.id.invite_vertical_text_view).getVisibility() == View.VISIBLE, 5);
        assertEquals(View.VISIBLE, invite.findViewById(R.id.invite_vertical_text_view).getVisibility());

        // The two arrays pair up by index: code i expects toast answers[i]. Only index 2 (""
        // expected) succeeds with no toast and closes the dialog; after it, the next code is
        // refused as already entered.
        String[] answers = {"邀请码不存在", "不能填写自己的邀请码", "", "您已填写过邀请码"};
        String[] codes = {"DM99999", "DM10001", "dm10002", "DM10003"};
        for (int i = 0; i < codes.length; i++) {
            String code = codes[i];
            // The page's JavaScript bridge call is invoked directly to show the code dialog.
            new JsInterface((InviteActivity) invite).writeInviteCode();
            waitFor(() -> false, 1);
            Dialog dialog = dialog();
            ((EditText) dialog.findViewById(R.id.invite_code_edit)).setText(code);
            confirm();
            // Stops on whichever comes first, success closing the dialog or a refusal toast.
            waitFor(() -> !dialog.isShowing() || !toast().isEmpty(), 5);
            assertEquals(code, answers[i], toast());
            assertEquals(code, i == 2, !dialog.isShowing());
            // Clears the toast so the next round does not read the old text.
            ShadowToast.reset();
        }

        // the share buttons: WeChat gets the share text with the user's share link
        installWeChat(invite);
        // The first row of the share list is expected to target the WeChat package.
        tapRow(invite.findViewById(R.id.invite_bottom_view), R.id.invite_recycler_view, 0);
        Intent share = shared();
        assertEquals("com.tencent.mm", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/share?invite_code=DM10001"));
    }

    @Test
    public void inviteDetailShowsFriendsAndOrderRewardsAndWakesAFriendUp() throws Exception {
        ApiRequests2.getShare(null);
        Activity invite = skip(1002);
        // The detail link opens the invite detail screen, whose first page lists friends.
        invite.findViewById(R.id.invite_navbar_detail_txt).performClick();
        Activity detail = next();
        assertTrue(detail instanceof InviteDetailActivity);
        waitFor(() -> texts(detail).contains("注册成功"), 5);
        assertTrue(texts(detail), texts(detail).contains("+5.00元"));

        detail.findViewById(R.id.invite_detail_awake_btn).performClick();
        Dialog awake = dialog();
        assertTrue(awake.isShowing());
        // The package is installed before tapping, so the share row finds it.
        installWeChat(detail);
        tapRow(awake.getWindow().getDecorView(), R.id.share_recycler_view, 0);
        // Sharing from the wake-up dialog also dismisses it.
        assertFalse(awake.isShowing());
        assertEquals("com.tencent.mm", shared().getPackage());

        ((ViewPager) detail.findViewById(R.id.invite_detail_view_pager)).setCurrentItem(1);
        waitFor(() -> texts(detail).contains("下单奖励"), 5);
        assertTrue(texts(detail), texts(detail).contains("+2.36元"));
    }

    /** The phone's contacts (ContactsContract phones), as the system's contacts provider gives them. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * The provider exists only to answer query; the other operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes the caller's projection; MatrixCursor.addRow throws if the column
            // count is not two, so callers are expected to ask for name and number. The numbers
            // mix dashes, spaces and plain digits, and the SMS assertion below expects the dashed
            // one without separators.
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(new Object[]{"Lucy", "139-0000-0009"});
            c.addRow(new Object[]{"Bob", "138 0000 0002"});
            c.addRow(new Object[]{"Alice", "13700000007"});
            return c;
        }
    }

    @Test
    public void aContactPickedFromTheListOrTheSearchGetsTheSmsInvite() throws Exception {
        // Registers the provider under the ContactsContract authority so the contacts screen reads
        // these rows.
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        // Without this grant the app shows its explanation dialog instead, as the next test
        // checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ContactsActivity.start(from, InviteEnum.SMS, "一起领券省钱");
        Activity contacts = next();
        // Bob's phone is registered already (data/social.json): the server leaves him out
        assertEquals(2, rows(contacts));
        // The joined texts must list the remaining contacts in name order.
        assertTrue(texts(contacts), texts(contacts).indexOf("Alice") < texts(contacts).indexOf("Lucy") && !texts(contacts).contains("Bob"));

        ((EditText) contacts.findViewById(R.id.contacts_search_edit)).setText(" LU ");
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.contacts_search_view).getVisibility());
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) contacts.findViewById(R.id.contacts_search_view)).getAdapter()).getData().size());
        tapRow(contacts.getWindow().getDecorView(), R.id.contacts_search_view, 0);
        // Tapping a search result starts the SMS intent and, as asserted below, finishes the
        // contacts screen.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:13900000009", sms.getDataString());
        assertEquals("一起领券省钱", sms.getStringExtra("sms_body"));
        assertTrue(contacts.isFinishing());
    }

    @Test
    public void withoutTheContactsPermissionTheAppExplainsAndAsksInsteadOfOpening() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // With READ_CONTACTS not granted, start shows a dialog instead of opening the screen.
        ContactsActivity.start(from, InviteEnum.SMS, "");
        waitFor(() -> false, 1);
        assertTrue(dialog().isShowing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        confirm();
        // Confirming makes the origin activity request the permission.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(from).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aLikedBurstOpensItsDetailWhereTheUserLikesStarsAndCommentsAndItCanBeUnliked() throws Exception {
        // Built directly and added to opened, unlike the screens built by next().
        ActivityController<LikeActivity> c = Robolectric.buildActivity(LikeActivity.class).setup();
        opened.add(c);
        Activity like = c.get();
        ((ViewPager) like.findViewById(R.id.like_view_pager)).setCurrentItem(1);
        waitFor(() -> texts(like).contains("网红保温杯好物推荐"), 5);
        like.findViewById(R.id.burst_item_layout).performClick();
        Activity detail = next();
        waitFor(() -> texts(detail).contains("颜值高"), 5);
        assertTrue(texts(detail), texts(detail).contains("抢个沙发") && texts(detail).contains("30"));

        BurstDetailBottomView bottom = detail.findViewById(R.id.detail_burst_detail_bottom_view);
        // liked already (that's why it is in the list): a tap changes nothing
        bottom.getLikeView().performClick();
        waitFor(() -> false, 1);
        // "|30|" matches the whole like count text; 31 would mean the tap liked it twice.
        assertTrue(texts(detail), texts(detail).contains("|30|") && !texts(detail).contains("31"));
        bottom.getStarView().performClick();
        waitFor(() -> texts(detail).contains("10"), 5);
        assertTrue(texts(detail), texts(detail).contains("10"));
        // The bottom button opens the comment input used next.
        bottom.getBtnView().performClick();
        ((EditText) detail.findViewById(R.id.burst_detail_comment_edit)).setText("买了两个，很保温");
        detail.findViewById(R.id.burst_detail_comment_btn_view).performClick();
        // The new comment is the detail list's only row.
        waitFor(() -> rows(detail) == 1, 5);
        assertTrue(texts(detail), texts(detail).contains("买了两个，很保温") && texts(detail).contains("省钱小能手"));
        close(detail);

        // the server kept the comment: a new visit shows it
        like.findViewById(R.id.burst_item_layout).performClick();
        Activity again = next();
        waitFor(() -> rows(again) == 1, 5);
        assertTrue(texts(again), texts(again).contains("买了两个，很保温"));
        close(again);

        // Unliking removes the burst from the like list.
        like.findViewById(R.id.burst_item_unlike_layout).performClick();
        waitFor(() -> !texts(like).contains("网红保温杯好物推荐"), 5);
        assertFalse(texts(like), texts(like).contains("网红保温杯好物推荐"));
    }
}
