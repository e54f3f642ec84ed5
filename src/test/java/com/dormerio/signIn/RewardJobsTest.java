/*
 * Drives the app under Robolectric the way a logged-in user would, tapping views found by id name
 * or by a row's leading text. Each test checks the shown texts, dialogs and toasts, and the coin
 * balance in UserPrefs, against the server's replies. Before each test the server restarts from
 * its stored data and seededUser(0) logs in, so every test starts at the 1280 coins its sums add
 * to. The run helper steps the main looper in 200 ms slices, sleeps so server replies can land,
 * and builds each activity the app starts, keeping its controller. until repeats run until a
 * condition holds or times out, and texts are matched on a " | "-joined string of every shown
 * TextView.
 */
package com.dormerio.signIn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.util.JsonUtil;
import com.base.bean.BaseBean;
import com.base.bean.SimpleBean;
import com.base.bean.APIBean;
import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.ItemData;
import com.dormerio.common.bean.SignInStatusData;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.bean.SignInStatusInfo;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.host.StandInTest;
import com.dormerio.host.Screens;
import com.dormerio.main.MainActivity;
import com.dormerio.user.ad.AdActivity;
import com.dormerio.user.level.LevelActivity;
import com.dormerio.user.newbieTask.NewbieTaskActivity;
import com.dormerio.user.taskDay.TaskDayActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reward jobs as a logged-in user runs them from the program's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RewardJobsTest extends StandInTest {
    /**
     * Made fresh for each test after login; start() launches through it and shown() reads its top
     * activity.
     */
    private Screens screens;
    /**
     * Holds only activities that run() built, keyed by the activity, so a test can later drive one
     * through pause, stop and destroy; any other activity maps to null.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /**
     * A new install whose user has logged in (the app stores the server's user in UserPrefs);
     * the server starts again from its stored data, on the same port.
     */
    @Before
    public void loggedIn() throws Exception {
        // The server's data is reset before logIn so the stored user matches the fresh server
        // state.
        restartServer();
        logIn(seededUser(0));
        screens = new Screens();
    }

    @Test
    public void signInFromTheHomeNavBarSharesOnTheWeeksLastDayAndIsRefusedASecondTime() throws Exception {
        tap(start().getWindow().getDecorView(), "navbar_index_signin_layout");
        View page = shown(SignInActivity.class, "今天签到 +100特币");
        SignInAdapter week = (SignInAdapter) ((RecyclerView) find(page, id("sign_in_recyler_view"))).getAdapter();
        // Six signed days and an unsigned seventh; statuses joins one status digit per day.
        assertEquals("1111110", statuses(week.getData()));

        // In this flow the first tap opens the share sheet rather than signing in; after a share
        // target is clicked and 1.5 s pass, the second tap signs in.
        tap(page, "sign_in_do_txt");
        assertTrue(text(shownDialog()).contains("微信好友"));
        ((RecyclerView) find(shownDialog(), id("share_recycler_view"))).getChildAt(0).performClick();
        run(1500);
        tap(page, "sign_in_do_txt");

        assertTrue(text(shownDialog()).startsWith("签到成功，获得+100特币，已连续签到7天 | 去做每日任务"));
        assertEquals("1111111", statuses(week.getData()));
        assertTrue(text(page).contains("明天签到 +10特币"));
        // The seeded 1280 plus the day's 100.
        assertEquals(1280 + 100, UserPrefs.getInstance().getCoinT());

        dialog().dismiss();
        tap(page, "sign_in_do_txt"); // a second request the same day (the button no longer takes touches)
        assertEquals("今天已经签过到了，明天再来吧", text(shownDialog()));
        // Still 1380: the refused request pays nothing.
        assertEquals(1380, UserPrefs.getInstance().getCoinT());
    }

    @Test
    public void theNewbieDialogLeadsToTheTasksWhereADoneOneIsClaimedAndAnOpenOneShowsItsWay() throws Exception {
        start();
        // start() leaves the newbie event dialog showing; its image opens the task list.
        tap(shownDialog(), "dialog_event_img");
        View page = shown(NewbieTaskActivity.class, "绑定手机号");
        assertTrue(text(page).contains("绑定手机号 | 领+100特币 | 完成首次签到 | 领+50特币 | 看一次视频 | +50特币"));

        tapRow(page, "绑定手机号");
        // The claim waits on the server, so the row is polled for up to 10 s.
        until(() -> text(page).contains("已领100特币"), 10);
        assertEquals(1280 + 100, UserPrefs.getInstance().getCoinT());
        // A claimed row answers a second tap with a toast, not a dialog.
        tapRow(page, "绑定手机号");
        assertEquals("已领取过", toast());

        // An unfinished task opens a tip dialog whose confirm button leads to the ad page.
        tapRow(page, "看一次视频");
        assertTrue(text(shownDialog()), text(shownDialog()).contains("看完一段视频即可领取50特币"));
        assertEquals("去观看", ((TextView) find(shownDialog(), id("confirm_btn"))).getText().toString());
        tap(shownDialog(), "confirm_btn");
        shown(AdActivity.class, "立即观看");
    }

    @Test
    public void aDailyTaskFinishedOnTheHomeTabIsClaimedOnTheTaskPage() throws Exception {
        tap(start().getWindow().getDecorView(), "navbar_index_signin_layout");
        tapRow(shown(SignInActivity.class, "每日任务"), "每日任务");
        View page = shown(TaskDayActivity.class, "逛首页好券15秒");
        assertTrue(text(page), text(page).contains("逛首页好券15秒 | +10特币 | 逛限时抢购 | +10特币"));

        tapRow(page, "逛首页好券15秒");
        assertTrue(text(shownDialog()).contains("翻过3页即可完成"));
        tap(shownDialog(), "confirm_btn");
        Activity home = screens.top();
        assertTrue(home instanceof MainActivity);
        // the user scrolls the home feed to its third page, stays 15 s and leaves
        long since = System.currentTimeMillis();
        // Two load-more calls on each visible list fragment, 1.5 s apart, take the feed from page
        // one to page three, as the task's tip requires.
        for (int i = 0; i < 2; i++) {
            for (Fragment f : fragments(((FragmentActivity) home).getSupportFragmentManager())) {
                if (f instanceof ExtraListBaseFragment && f.isVisible()) ((ExtraListBaseFragment) f).onLoadMore();
            }
            run(1500);
        }
        // Tops the wait up to 15.5 s after since; if the loops already took longer, ms is negative
        // and run returns at once.
        run(15500 - (System.currentTimeMillis() - since));
        // Destroying the home screen ends the visit, after which the task page shows the claim
        // button.
        controllers.get(home).pause().stop().destroy();
        until(() -> text(page).contains("领10特币"), 10);
        // the finished task's row no longer opens its tip: its button claims
        Dialog shown = ShadowDialog.getLatestDialog();
        tapRow(page, "逛首页好券15秒");
        assertSame(shown, ShadowDialog.getLatestDialog());

        ((View) find(page, id("task_day_status_txt"))).performClick();
        run(1500);
        assertEquals("领取成功，获得10特币", toast());
        assertTrue(text(page).contains("逛首页好券15秒 | 已领10特币"));
        assertEquals(1280 + 10, UserPrefs.getInstance().getCoinT());
    }

    @Test
    public void aVideoWatchedFromTheNewbieTaskPaysItsPrizeAndCanGoOn() throws Exception {
        start();
        tap(shownDialog(), "dialog_event_img");
        tapRow(shown(NewbieTaskActivity.class, "看一次视频"), "看一次视频");
        tap(shownDialog(), "confirm_btn");
        View page = shown(AdActivity.class, "立即观看");
        assertTrue(text(page), text(page).contains("视频渠道一 | 每次奖励10特币 | 立即观看"));
        assertTrue(text(page).contains("渠道维护中 | 维护中"));

        tapRow(page, "视频渠道一");
        assertTrue(text(shownDialog()).startsWith("您正在使用手机流量"));
        tap(shownDialog(), "confirm_btn");
        // dialog() is null while none shows, so it is checked before the text is read.
        until(() -> dialog() != null && text(shownDialog()).contains("+10特币"), 10);
        // In this data each channel pays three views a day: two remain after the first, one after
        // going on.
        assertTrue(text(shownDialog()).contains("该渠道今天还可以看2次"));
        assertEquals(1280 + 10, UserPrefs.getInstance().getCoinT());

        tap(shownDialog(), "dialog_ad_suc_goon_txt");
        until(() -> dialog() != null && text(shownDialog()).contains("还可以看1次"), 10);
        assertEquals(1280 + 20, UserPrefs.getInstance().getCoinT());
    }

    @Test
    public void theMineTabsVipBadgeOpensTheLevelPage() throws Exception {
        Activity main = start();
        tap(main.getWindow().getDecorView(), "main_tab_mine_tab");
        tap(main.getWindow().getDecorView(), "mine_vip_view");
        View page = shown(LevelActivity.class, "T1会员");
        assertEquals("您当前为T1会员，再邀请3位好友即可升级T2", ((TextView) find(page, id("level_tip_txt"))).getText().toString());
        assertTrue(text(page).contains("T0 | T1 | T2 | T3 | T4"));
    }

    @Test
    public void theWeekRowMarksTheSignedDaysAndTheButtonFollowsTheDay() throws Exception {
        // The head view reads its sign-in settings from ConfigHelper, so they are loaded first
        // from the server data's init.json.
        ConfigHelper.getInstance().setSignInItem(JsonUtil.fromJson(ItemData.class, JsonParser.parseString(data("init.json"))
                .getAsJsonObject().get("sigin_item").toString()));
        // A bare activity is enough to serve as the view's context.
        SignInHeadView head = new SignInHeadView(Robolectric.buildActivity(Activity.class).setup().get());
        // signIn:0 means today is unsigned: days 1 and 2 are signed, day 3 is the first unsigned
        // one, and its 20 coins show on the button.
        head.setData(JsonUtil.fromJson(SignInStatusData.class, "{signIn:0,jifenbao:20,tomorrow_jifenbao:20,status_list:["
                + "{day:1,coin:10,status:1},{day:2,coin:10,status:1},{day:3,coin:20,status:0},{day:4,coin:20,status:0}]}"));
        assertEquals("今天签到 +20特币", head.getSignInDoTxt().getText().toString());
        assertTrue(head.getSignInDoTxt().isClickable());

        // Traced: 1100 becomes 1110, and the label takes tomorrow_jifenbao, 20, while the button
        // stops taking clicks.
        head.updateSignInStatus();

        assertEquals("1110", statuses(head.adapter.getData()));
        assertEquals("明天签到 +20特币", head.getSignInDoTxt().getText().toString());
        assertFalse(head.getSignInDoTxt().isClickable());
    }

    @Test
    public void theServerPaysEachTaskOnceAndOnlyWhenItIsDone() throws Exception {
        // answer yields "code message"; in these calls 0 is success, 1 not done, 2 already claimed
        // and 3 refused.
        assertEquals("1 任务还没有完成", answer(ApiRequests.newbieTask(4)));   // Alipay not bound
        assertEquals("0 领取成功，获得100特币", answer(ApiRequests.newbieTask(1))); // phone bound
        assertEquals("2 已领取过", answer(ApiRequests.newbieTask(1)));

        assertEquals("1 任务还没有完成", answer(ApiRequests.taskDayPrize("1")));
        assertEquals("3 该任务不能这样完成", answer(ApiRequests.taskDayFinish("3"))); // only signing in does it
        assertEquals("0 任务已完成", answer(ApiRequests.taskDayFinish("1")));
        assertEquals("0 领取成功，获得10特币", answer(ApiRequests.taskDayPrize("1")));
        assertEquals("2 今天已经领过了", answer(ApiRequests.taskDayPrize("1")));

        // Replies with no message come back as raw JSON, so fields inside it are checked.
        assertTrue(answer(ApiRequests.videoCheck(3)).contains("\"status\":1,\"tip\":\"该渠道正在维护"));
        assertTrue(answer(ApiRequests.videoPrize(1, "a")).contains("\"goon\":1"));
        assertEquals("3 该视频的奖励已领取", answer(ApiRequests.videoPrize(1, "a")));
        // A second distinct video id pays; the third, c, reports goon 0, and the channel check
        // then gives status 2.
        answer(ApiRequests.videoPrize(1, "b"));
        assertTrue(answer(ApiRequests.videoPrize(1, "c")).contains("\"goon\":0"));
        assertTrue(answer(ApiRequests.videoCheck(1)).contains("\"status\":2"));
        // 1280 plus 100 from the newbie task, 10 from the daily task and 30 from three videos at
        // 10 each.
        assertTrue(answer(ApiRequests.userInfo()).contains("\"coin_t\":" + (1280 + 100 + 10 + 30)));
    }

    /** The server's answer to a request the app sends: "code message", or its data when it has none. */
    private String answer(APIBean request) throws Exception {
        // The one-element array carries the result out of the lambdas; until polls it for up to 10
        // s. An empty error message means a data reply, so the raw JSON is returned.
        String[] got = new String[1];
        ApiClient.getInstance().request(request).subscribe(json -> got[0] = json, e -> got[0] = e.toString());
        until(() -> got[0] != null, 10);
        BaseBean bean = JsonUtil.fromJson(SimpleBean.class, got[0]);
        return bean.getError_message().isEmpty() ? got[0] : bean.getError_code() + " " + bean.getError_message();
    }

    private static String data(String file) throws Exception {
        // Reads a stored server data file, relative to the working directory, as UTF-8.
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", file)), "UTF-8");
    }

    // ---- the user's hands and eyes

    private static String statuses(List<SignInStatusInfo> week) {
        // One digit per day in list order, for example statuses 1, 1, 0 give "110".
        StringBuilder b = new StringBuilder();
        for (SignInStatusInfo day : week) b.append(day.getStatus());
        return b.toString();
    }

    /** Waits for the screen to show the text; its window's root view. */
    private View shown(Class<? extends Activity> screen, String text) throws Exception {
        // Both the screen type on top and the text are rechecked on every poll, for up to 15 s.
        until(() -> screen.isInstance(screens.top()) && text(screens.top().getWindow().getDecorView()).contains(text), 15);
        return screens.top().getWindow().getDecorView();
    }

    /** Taps the list row that shows the text. */
    private void tapRow(View root, String text) throws Exception {
        View row = row(root, text);
        assertTrue("no row " + text, row != null);
        row.performClick();
        // The 1.5 s run lets the click's reply and any screen it starts arrive.
        run(1500);
    }

    private static View row(View view, String text) {
        // A RecyclerView's own rows are checked before descending, so an outer row whose text
        // starts with the text wins over anything inside it. A nested RecyclerView is never taken
        // as a row but is still searched by the ViewGroup branch.
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View child = ((RecyclerView) view).getChildAt(i);
                if (!(child instanceof RecyclerView) && text(child).startsWith(text)) return child;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<Fragment> fragments(FragmentManager manager) {
        // Flattens the fragment tree: each fragment, then the children of added ones, recursively;
        // unadded fragments' child managers are not read.
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            all.add(f);
            if (f.isAdded()) all.addAll(fragments(f.getChildFragmentManager()));
        }
        return all;
    }

    /** Launches the app and goes forward to the home screen. */
    private Activity start() throws Exception {
        // The package's launcher intent starts the app as a home-screen tap would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        screens.run(launch, MainActivity.class, 40);
        return screens.top();
    }

    private static int id(String name) {
        // getIdentifier returns 0 for an unknown name.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Taps the shown view with this id name under root, then lets the app run (and start screens). */
    private void tap(View root, String idName) throws Exception {
        View v = find(root, id(idName));
        // find skips hidden views, so a view that exists but is not shown fails here too.
        assertTrue("no " + idName + " shown", v != null);
        v.performClick();
        run(1500);
    }

    /** Lets the app run for ms, opening the screens it starts. */
    private void run(long ms) throws Exception {
        // Bound by real time: each pass advances the looper 200 ms but takes at least 50 ms of
        // real time, so looper time can run up to four times ahead of the clock.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            // getNextStartedActivity removes each intent it returns; only those naming a component
            // are built, and the rest, such as implicit system actions, are dropped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // setup() takes the activity through create, start and resume and makes it
                // visible.
                ActivityController<? extends Activity> c = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                controllers.put(c.get(), c);
            }
        }
    }

    private void until(BooleanSupplier done, long seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) run(200);
        // A final check, so that a timeout fails the test instead of returning quietly.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String toast() {
        // Reads the app's own toast layout by its toast_txt id; with no toast yet, getLatestToast
        // is null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id("toast_txt"))).getText().toString();
    }

    private static View shownDialog() {
        // Throws when no dialog shows; callers that may run before one appears check dialog()
        // first.
        return dialog().getWindow().getDecorView();
    }

    private static Dialog dialog() {
        // Only the most recent dialog is looked at: if it was dismissed this gives null even while
        // an earlier one still shows.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static View find(View view, int id) {
        // Depth-first; isShown needs the view and every ancestor visible and attached, and the
        // children of a hidden match are still searched.
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every text shown under view, joined by " | ". */
    private static String text(View view) {
        StringBuilder into = new StringBuilder();
        collect(view, into);
        return into.toString();
    }

    private static void collect(View view, StringBuilder into) {
        // Pre-order: a TextView's text comes before its children's; hidden or empty ones add
        // nothing, so the separator never leads or doubles.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.append(into.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
