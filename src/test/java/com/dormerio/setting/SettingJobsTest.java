/*
 * Robolectric tests of the settings screen and the app-wide routing reached from it. They cover
 * skip codes, push notifications, the update download, the log upload, the permission screen, and
 * a web page's URL handler and JS interface. startServer copies the server's data into a temp
 * directory with a newer release, starts the server from that copy and points api.base.url at it.
 * Tests advance the main looper with idle and use await to poll until asynchronous work such as
 * replies, service runs or dialogs shows up. started and link each pop one queued start intent, so
 * the order of calls matters.
 */
package com.dormerio.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.dormerio.common.helper.ImagePickHelper;
import org.robolectric.shadows.ShadowContentResolver;
import android.database.MatrixCursor;
import android.database.Cursor;
import android.content.ContentValues;
import android.content.ContentProvider;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.base.bean.ActivityParamBean;
import com.base.config.AppConfig;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.SpUtil;
import com.base.widget.MenuView;
import com.dormerio.R;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.event.ClickEvent;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.service.VersionDownloadService;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.common.webview.JsInterface;
import com.dormerio.goodCoupons.GoodCouponsActivity;
import com.dormerio.goods.channel.ChannelActivity;
import com.dormerio.goods.material.MaterialActivity;
import com.dormerio.goods.rob.RobActivity;
import com.dormerio.goods.tlj.TljActivity;
import com.dormerio.goods.topic.TopicActivity;
import com.dormerio.host.StandInTest;
import com.dormerio.host.User;
import com.dormerio.main.mallRebate.child.MallRebateActivity;
import com.dormerio.main.taoBaoRebate.child.TaoBaoRebateActivity;
import com.dormerio.search.SearchActivity;
import com.dormerio.setting.permission.PermissionActivity;
import com.dormerio.signIn.SignInActivity;
import com.dormerio.splash.SplashActivity;
import com.dormerio.test.debug.DebugActivity;
import com.dormerio.user.assets.inex.InexActivity;
import com.dormerio.user.assets.withdraw.WithdrawActivity;
import com.dormerio.user.exchange.ExchangeActivity;
import com.dormerio.user.invite.InviteActivity;
import com.dormerio.user.level.LevelActivity;
import com.dormerio.user.like.Like2Activity;
import com.dormerio.user.login.LoginActivity;
import com.dormerio.user.msg.MsgActivity;
import com.dormerio.user.newbieTask.NewbieTaskActivity;
import com.dormerio.user.order.OrderActivity;
import com.dormerio.user.order.event.OrderEventActivity;
import com.dormerio.user.order.share.OrderShareActivity;
import com.dormerio.user.taskDay.TaskDayActivity;
import com.dormerio.user.track.TrackActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server field is assigned in startServer but not declared in this class, and the tests read
 * its base URL and state through it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends StandInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // the stand-in's data with a newer release published (1.1.0; the app is 1.0.0)
        File data = Files.createTempDirectory("standin").toFile();
        // Every data file is copied as UTF-8 text. Only version.json is changed, in both its
        // version string and each dormerio_1.0.0 occurrence, so the release the app is offered
        // names 1.1.0.
        for (File file : new File("stubs/server/data").listFiles()) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            if (file.getName().equals("version.json")) {
                text = text.replace("\"1.0.0\"", "\"1.1.0\"").replace("dormerio_1.0.0", "dormerio_1.1.0");
            }
            Files.write(new File(data, file.getName()).toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
        // standin.data is set only around start, so it reaches this server's start and no later
        // one.
        System.setProperty("standin.data", data.getPath());
        server = StandInServer.start(0);
        System.clearProperty("standin.data");
        System.setProperty("api.base.url", server.baseUrl());
    }

    /**
     * Each step advances the looper by 100 ms and sleeps 20 ms, so looper time runs several times
     * faster than the wall clock. idle(100) makes at most about five steps, or about 500 ms of
     * looper time.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** A user's tap: ButterKnife ignores a second click until the main looper has run. */
    private static void tap(Activity screen, int id) throws InterruptedException {
        // Checking visibility first makes a tap on a hidden or missing row fail at the tap instead
        // of passing silently.
        assertTrue(screen.findViewById(id).isShown());
        screen.findViewById(id).performClick();
        idle(100);
    }

    /**
     * The detail text of a MenuView row, such as the cache size or a permission's state.
     */
    private static String detail(View screen, int menuId) {
        return ((MenuView) screen.findViewById(menuId)).getDetailView().getText().toString();
    }

    @Test
    public void settingsAreKeptAfterARestart() throws Exception {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        // A 4096-byte file written after the screen is up, so the clear-cache tap has something to
        // delete.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }

        // The push row turns the switch on, which is stored as "1" under push_switch.
        tap(first.get(), R.id.setting_push_menu_view);
        tap(first.get(), R.id.setting_cache_menu_view);
        // A full teardown and then a new instance, so the assertions read what was persisted and
        // not the old screen's fields.
        first.pause().stop().destroy();
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals("1", SpUtil.getString("push_switch", "0"));
        assertFalse(cached.exists());
        assertEquals("0K", detail(again.getWindow().getDecorView(), R.id.setting_cache_menu_view));
    }

    @Test
    public void aPushedMessageBecomesANotificationWhoseTapOpensItsScreen() throws Exception {
        EventBus.getDefault().post(new ClickEvent()); // what the splash screen posts on first use
        UMessage message = new UMessage();
        message.title = "限时抢购";
        message.text = "今日爆款已开抢";
        // custom carries the skip data: type 100 with code 2030, which the skip table below maps
        // to RobActivity.
        message.custom = "{\"type\":100,\"local\":2030,\"title\":\"限时抢购\"}";
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(PushAgent.getInstance(app).deliver(message));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification this delivery posts is read as the first one the manager holds.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("限时抢购", shadowOf(shown).getContentTitle().toString());
        // Sending the content intent is what a tap on the notification does; the idle lets the app
        // handle it before the started screen is read.
        shown.contentIntent.send();
        idle(200);

        assertEquals(RobActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSkipCodeOpensItsScreenAndLoginGatedOnesAskForLoginFirst() {
        Activity app = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Codes that open their screen whether or not a user id is stored.
        Object[][] open = {{2005, ChannelActivity.class}, {2006, TaoBaoRebateActivity.class}, {2007, MallRebateActivity.class},
                {2009, MaterialActivity.class}, {2030, RobActivity.class}, {2031, GoodCouponsActivity.class},
                {2041, SearchActivity.class}, {2043, TopicActivity.class}, {2044, TljActivity.class}};
        // Codes that go to LoginActivity until logIn stores a user id, and to their own screen
        // after.
        Object[][] gated = {{1001, OrderEventActivity.class}, {1002, InviteActivity.class}, {1004, NewbieTaskActivity.class},
                {1005, LevelActivity.class}, {1006, OrderActivity.class}, {1009, InexActivity.class}, {1010, MsgActivity.class},
                {1011, WithdrawActivity.class}, {1602, OrderShareActivity.class},
                {2002, ExchangeActivity.class}, {2004, SignInActivity.class}, {2032, Like2Activity.class},
                {2033, TrackActivity.class}, {2042, TaskDayActivity.class}};
        for (Object[] row : open) {
            // Each navigate pops exactly one intent, so a code that starts nothing shows up as
            // null next to its code in the failure message.
            assertEquals("code " + row[0], ((Class<?>) row[1]).getName(), navigate(app, (Integer) row[0]));
        }
        for (Object[] row : gated) {
            assertEquals("code " + row[0], LoginActivity.class.getName(), navigate(app, (Integer) row[0]));
        }
        logIn();
        for (Object[] row : gated) {
            assertEquals("code " + row[0], ((Class<?>) row[1]).getName(), navigate(app, (Integer) row[0]));
        }

        // An unknown code starts nothing and shows the upgrade toast instead.
        SkipUtil.navigate(app, 100, "", "", "", 9999);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt);
        assertEquals("该版本不支持，请升级", toast.getText().toString());
    }

    /**
     * The class name of the screen one skip started, or null when nothing was queued.
     */
    private static String navigate(Activity app, int code) {
        SkipUtil.navigate(app, 100, "", "", "", code);
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Android runs each service the app started. */
    private static void runStartedServices(Application app) {
        Intent started;
        // Each queued service intent is handed to a VersionDownloadService built for it, with
        // startId 1, so the download runs inside the test thread.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildIntentService(VersionDownloadService.class, started).create().startCommand(0, 1);
        }
    }

    /** Runs the app until the condition holds, for at most 20 s. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Returns after 20 s even when the condition never held, and the caller's next assertion
        // then fails.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(100);
        }
    }

    /** The user confirms the dialog on top once it shows. */
    private static void confirm() throws InterruptedException {
        // If no dialog shows within 20 s, the next line throws a NullPointerException.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idle(100);
    }

    @Test
    public void anUpdateIsDownloadedFromTheServerAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The storage permission is granted so the download can write its file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        tap(setting, R.id.setting_version_menu_view);
        confirm(); // the update dialog
        // The second confirmation depends on ScreenUtils.isWifiConnected, so the test follows the
        // same branch the app takes.
        if (!ScreenUtils.isWifiConnected()) {
            confirm(); // on mobile data, the download is confirmed first
        }
        // The update tap only starts a service, and running it here produces the file and then the
        // install intent.
        runStartedServices(app);
        Intent[] install = new Intent[1];
        // Polls started intents until an ACTION_VIEW one appears; intents with other actions are
        // popped and dropped. The one-element array lets the lambda hand the intent out.
        await(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && Intent.ACTION_VIEW.equals(started.getAction())) {
                install[0] = started;
            }
            return install[0] != null;
        });

        // The regex drops everything up to the last slash and puts AppConfig.versionDir in its
        // place, so the file is looked up where the download wrote it.
        File apk = new File(install[0].getData().getPath().replaceFirst("^.*/", AppConfig.versionDir));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void tappingTheBrandRowMoreThanTenTimesUploadsTodaysLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the storage group, as Android grants it
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the device's SD card is mounted and has room (Robolectric's reports neither)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 100000 blocks, with 50000 free and 50000 available, for the external storage
        // path.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        // Writes the line that the uploaded log must contain.
        LogUtil.info("SettingJobsTest", "a line to upload");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // Ten taps must not open the dialog; the two taps after them do.
        for (int i = 0; i < 10; i++) {
            tap(setting, R.id.setting_tjh_layout);
        }
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(setting, R.id.setting_tjh_layout);
        tap(setting, R.id.setting_tjh_layout);
        confirm(); // the log upload dialog
        if (!ScreenUtils.isWifiConnected()) {
            confirm(); // on mobile data, the upload is confirmed first
        }
        await(() -> !server.state().uploads.isEmpty());

        // Exactly one upload is held in the server state's uploads map, and its content contains
        // the logged line.
        assertEquals(1, server.state().uploads.size());
        assertTrue(server.state().uploads.values().iterator().next().contains("a line to upload"));
    }

    /** What the app stores after a login (user 10001 of the stand-in's data). */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setUser_id("10001");
        // Only the user id is stored, which is enough for the login-gated codes in these tests.
        UserPrefs.getInstance().saveUserInfo(user);
    }

    /** The screen the app asked Android to start last. */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen the app started last and the url it passed: "H5Activity https://...". */
    private static String link() {
        Intent started = started();
        ActivityParamBean param = (ActivityParamBean) started.getSerializableExtra(AppConfig.activityParamKey);
        // Keeps the text after the last dot of the short class name, so either a relative or a
        // full name such as a.b.H5Activity becomes H5Activity. The URL is appended only when an
        // ActivityParamBean was passed.
        return started.getComponent().getShortClassName().replaceAll(".*\\.", "") + (param == null ? "" : " " + param.getUrl());
    }

    /** Android opens the started screen. */
    private static Activity open(Intent started) throws Exception {
        // The class is loaded from the intent's component name, so any screen the app started can
        // be opened without naming it in the test.
        Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        idle(300);
        return screen;
    }

    private static String toast() {
        // Reads the app's own toast layout, and throws when no toast has been shown yet.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    private static Dialog shown() throws InterruptedException {
        // The same wait as confirm, but it returns the dialog without clicking.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, it returns the first view of the type, including the root itself, or null.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The phone has QQ. */
    private static void installQq() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // A package with only a name, which is enough for code that checks whether that package is
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    @Test
    public void thePermissionScreenShowsEachStateAndRevokingConsentStartsTheAppAfresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers an activity for the app-details settings intent, so the row's start of that
        // intent resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + app.getPackageName())), ShadowResolveInfo.newResolveInfo("应用信息", "com.android.settings", "AppInfo"));
        logIn();
        SpUtil.putBoolean("first_declare", false); // the declaration was accepted at the first start
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        tap(setting, R.id.setting_permission_menu_view);
        Activity screen = open(started());
        assertTrue(screen instanceof PermissionActivity);
        RecyclerView list = find(screen.findViewById(R.id.x_list_view), RecyclerView.class);
        // Row 0 is storage, granted above, so it shows as on; row 1 is not granted.
        View storage = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("已开启", detail(storage, R.id.permission_item_view));
        assertEquals("去设置", detail(list.findViewHolderForAdapterPosition(1).itemView, R.id.permission_item_view));
        storage.findViewById(R.id.permission_item_view).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().getAction());
        // The description link opens the storage permission's web page.
        storage.findViewById(R.id.permission_desc_layout).performClick();
        assertEquals("H5Activity https://app.example/html/permission/save.html", link());

        // Row 2's cancel row revokes consent once the confirm dialog is accepted.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.setting_cancel_menu_view).performClick();
        confirm();

        // The restart goes to the splash screen after both screens are finished and the user id
        // and first_declare are dropped, so the splash shows the declaration dialog again.
        Intent restart = started();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(setting.isFinishing() && screen.isFinishing());
        assertEquals("", UserPrefs.getInstance().getUserId());
        assertFalse(SpUtil.containsKey("first_declare"));
        open(restart);
        assertNotNull(shown().findViewById(R.id.dialog_declare_exit_txt));
    }

    @Test
    public void outsideLinksOpenTaobaoH5OrPddAndTheShareAndServiceCodesTheirDialogAndChat() throws Exception {
        Activity app = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String page = "https://s.example/item?id=7";
        // Link types 4 and 5 open without a login, while 3 and 7 go to login until a user id is
        // stored.
        int[] types = {4, 5, 3, 7};
        String[] loggedOut = {"H5Activity " + page, "X5Activity " + page, "LoginActivity", "LoginActivity"};
        String[] loggedIn = {"H5Activity " + page, "X5Activity " + page, "X5Activity " + page, "H5Activity " + page + "&customParameters="};
        for (int i = 0; i < types.length; i++) {
            SkipUtil.navigate(app, types[i], "", page, "", 0);
            assertEquals("type " + types[i], loggedOut[i], link());
        }
        logIn();
        for (int i = 0; i < types.length; i++) {
            SkipUtil.navigate(app, types[i], "", page, "", 0);
            // startsWith is used because a logged-in type 7 link carries a customParameters value
            // after the page URL.
            assertTrue("type " + types[i], link().startsWith(loggedIn[i]));
        }

        // 3001 opens the share dialog. 3002 shows a toast until the package from installQq is
        // present, and after that it starts a chat link.
        SkipUtil.navigate(app, 100, "", "", "", 3001);
        assertNotNull(shown().findViewById(R.id.share_recycler_view));
        SkipUtil.navigate(app, 100, "", "", "", 3002);
        assertEquals(app.getString(R.string.not_qq_tip), toast());
        installQq();
        SkipUtil.navigate(app, 100, "", "", "", 3002);
        assertTrue(started().getDataString().startsWith("mqqwpa://im/chat?chat_type=wpa&uin="));

        // the launcher's "搜索" shortcut opens the search screen
        ShortcutInfo search = app.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertEquals("搜索", search.getShortLabel().toString());
        assertTrue(open(search.getIntent()) instanceof SearchActivity);
    }

    @Test
    public void anH5PagesLinksGoThroughTheProtocolHandler() throws Exception {
        logIn();
        installQq();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, R.id.setting_protocal_menu_view);
        Activity h5 = open(started());
        WebView web = h5.findViewById(R.id.common_web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Plain https links stay in the web view (false), while dormerio links are handled by the
        // app (true).
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.example.com/page"));
        // act=qq carries URL-encoded JSON, and its qq field becomes the uin of the chat link.
        assertTrue(client.shouldOverrideUrlLoading(web, "dormerio://act=qq&content=" + URLEncoder.encode("{\"qq\":\"800123\"}", "UTF-8")));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800123", started().getDataString());
        String share = "{\"title\":\"好物\",\"detail\":\"一起省钱\",\"url\":\"https://s.example/a\"}";
        // The share path is followed by encoded JSON. The started intent wraps another in
        // EXTRA_INTENT, addressed to the package from installQq, whose text joins title, detail
        // and url with newlines.
        assertTrue(client.shouldOverrideUrlLoading(web, "dormerio://share/qq/friend" + URLEncoder.encode(share, "UTF-8")));
        Intent toQq = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mobileqq", toQq.getPackage());
        assertEquals("好物\n一起省钱\nhttps://s.example/a", toQq.getStringExtra(Intent.EXTRA_TEXT));

        // the Taobao authorisation's callback: state rid binds the relation id, any other the member id
        assertTrue(client.shouldOverrideUrlLoading(web, WebUrls.baichuanCallbackUrl() + "?code=c1&state=rid"));
        // The binding is a server round trip, hence the wait on the stored flag.
        await(() -> UserPrefs.getInstance().getIsRid() == 1);
        assertTrue(h5.isFinishing());
        assertEquals("授权成功", toast());
        assertEquals(0, UserPrefs.getInstance().getIsSid());
        assertTrue(client.shouldOverrideUrlLoading(web, WebUrls.baichuanCallbackUrl() + "?code=c2&state=%7B%22A%22%3A%2210001%22%7D"));
        await(() -> UserPrefs.getInstance().getIsSid() == 1);
        assertEquals(1, UserPrefs.getInstance().getIsSid());
        // binding again is refused: the server's message in a dialog
        assertTrue(client.shouldOverrideUrlLoading(web, WebUrls.baichuanCallbackUrl() + "?code=c3&state=rid"));
        assertTrue(User.texts(shown().getWindow().getDecorView(), new StringBuilder()).contains("您已授权过"));
    }

    @Test
    public void anH5PageCallsTheAppThroughItsJsInterface() throws Exception {
        logIn();
        Activity app = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SkipUtil.navigate(app, 4, "活动", "https://s.example/event", "", 0);
        Activity h5 = open(started());
        // The interface is fetched under h5JsDetail, the name the page's scripts use.
        JsInterface js = (JsInterface) shadowOf((WebView) h5.findViewById(R.id.common_web_view)).getJavascriptInterface("h5JsDetail");

        // skip takes type, url, title and code, in a different order from SkipUtil.navigate.
        js.skip(4, "https://s.example/rules", "活动规则", 0);
        assertEquals("H5Activity https://s.example/rules", link());
        js.skip(100, "", "", 2030);
        assertEquals("RobActivity", link());
        js.copyMsg("DM10001");
        ClipboardManager clipboard = (ClipboardManager) h5.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DM10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", toast());
        js.showToast("领取成功");
        assertEquals("领取成功", toast());
        // Starts an image picker and remembers avatar as the callback key.
        js.selectPicPath("avatar");
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());
        // the picked picture's file comes back to the helper through the screen's result
        ShadowContentResolver.registerProviderInternal("pics", new ContentProvider() {
            public boolean onCreate() { return true; }
            // Every query returns one row whose only column is a path built from the URI's last
            // segment, so a.png becomes /sdcard/DCIM/a.png.
            public Cursor query(Uri u, String[] c, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(c);
                cursor.addRow(new Object[]{"/sdcard/DCIM/" + u.getLastPathSegment()});
                return cursor;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        shadowOf(h5).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/a.png")));
        assertEquals("avatar /sdcard/DCIM/a.png", ImagePickHelper.getInstance().getCallbackKey() + " " + ImagePickHelper.getInstance().getImagePath());

        // only the invite page asks for the inviter's code
        js.writeInviteCode();
        idle(200);
        // On this page the call shows no dialog.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // 1002 opens InviteActivity, since a user id is stored, and the same call on its web view
        // does show the code dialog.
        SkipUtil.navigate(h5, 100, "", "", "", 1002);
        Activity invite = open(started());
        ((JsInterface) shadowOf((WebView) invite.findViewById(R.id.common_web_view)).getJavascriptInterface("h5JsDetail")).writeInviteCode();
        assertNotNull(shown().findViewById(R.id.invite_code_edit));
    }

    @Test
    public void theRatingAndPolicyRowsOpenTheirPagesAndTheDebugRowOnlyWhenAppConfigSaysSo() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] rows = {R.id.setting_good_comment_menu_view, R.id.setting_protocal_menu_view, R.id.setting_protocal_privacy_menu_view};
        // Each row opens an H5Activity at the server's base URL plus its path.
        String[] pages = {"/goodcomment/task", "/h5/use/protocol", "/html/protocol_privacy.html"};
        for (int i = 0; i < rows.length; i++) {
            tap(setting, rows[i]);
            assertEquals("H5Activity " + server.baseUrl() + pages[i], link());
        }
        // The debug row stays hidden while AppConfig.enabled is false.
        assertFalse(setting.findViewById(R.id.setting_debug_menu_view).isShown());

        AppConfig.enabled = true; // a debug build's setting
        try {
            SettingActivity debugBuild = Robolectric.buildActivity(SettingActivity.class).setup().get();
            tap(debugBuild, R.id.setting_debug_menu_view);
            Activity debug = open(started());
            assertTrue(debug instanceof DebugActivity);
            ((ViewGroup) debug.findViewById(R.id.debug_env_layout)).getChildAt(2).performClick(); // 测试
            // Env 1 is what the third option stores, and the toast says the switch takes effect
            // after a restart.
            assertEquals(1, com.dormerio.common.helper.ConfigHelper.getInstance().getEnv());
            assertEquals("已切换到测试环境，重启应用后生效", toast());
        } finally {
            // Reset in finally because AppConfig.enabled is static and would otherwise carry into
            // later tests in the same JVM.
            AppConfig.enabled = false;
        }
    }
}
