/*
 * Drives the app's login, registration, password-reset, phone-binding, profile and logout screens
 * in Robolectric as a user would, with the inherited server answering requests. Static helpers
 * open the activity the app started last, type into InputEditView fields, click views by resource
 * id name, and poll the main looper until a toast, dialog or new screen appears. Each test then
 * checks what was shown and what UserPrefs and LoginHelper hold. One-click login is steered
 * through the jverify.phone system property and Rx timing through RxJavaHooks, and both are undone
 * after every test.
 */
package com.dormerio.user.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.bean.ActivityParamBean;
import com.base.util.JsonUtil;
import com.base.widget.InputEditView;
import com.base.widget.MenuView;
import com.dormerio.R;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.enumerate.LoginEnum;
import com.dormerio.common.enumerate.LoginTypeEnum;
import com.dormerio.common.enumerate.TabEnum;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.host.StandInTest;
import com.dormerio.host.User;
import com.dormerio.main.MainActivity;
import com.dormerio.setting.SettingActivity;
import com.dormerio.user.assets.bindAlipay.BindAlipayActivity;
import com.dormerio.user.editInfo.EditInfoActivity;
import com.dormerio.user.login.bindPhone.BindPhoneActivity;
import com.dormerio.user.login.forgetPwd.ForgetPwdActivity;
import com.dormerio.user.login.register.RegisterActivity;
import com.dormerio.user.newbieTask.NewbieTaskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.RoutesAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs run as a user runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends StandInTest {

    /**
     * Runs after every test, so that the countdown test's scheduler swap and the one-click tests'
     * phone property do not carry into the next test.
     */
    @After
    public void resetRx() {
        RxJavaHooks.reset();
        System.clearProperty("jverify.phone");
    }

    // ---- a small driver: screens the app starts, the user's taps and typing, what is shown

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, and the idle lets posted
        // work and the first replies land before the caller reads views.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle(300);
        return a;
    }

    /** Opens the screen the app started last, as Android would; asserts which one it is. */
    private static <T extends Activity> T opened(Class<T> expected) {
        // getNextStartedActivity consumes the recorded intent, so each started screen is opened
        // once and a later call sees the start after it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If nothing was started, the compared name is null and the assertion fails, naming the
        // expected class.
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return open(expected, next);
    }

    /**
     * Each pass moves the paused main looper on by 100 ms and sleeps 20 ms so background replies
     * can post back. The bound is wall-clock time, so a zero or negative ms runs no pass.
     */
    private static void idle(long ms) {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Acts, then waits (10 s at most) for what answers the user: a toast, a dialog or another screen. */
    private static void act(Runnable action) {
        // Snapshots the three signs of an answer. The started intent is read with peek, so
        // opened() can still consume it.
        int toasts = ShadowToast.shownToastCount();
        Dialog d = ShadowDialog.getLatestDialog();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        action.run();
        // Polls in 100 ms steps until one sign differs from its snapshot or 10 s pass. A timeout
        // fails nothing by itself and leaves that to the assertions that follow.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && ShadowToast.shownToastCount() == toasts
                && ShadowDialog.getLatestDialog() == d && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == started; ) {
            idle(100);
        }
        idle(200);
    }

    private static View view(Object on, String idName) {
        View root = on instanceof Activity ? ((Activity) on).getWindow().getDecorView() : ((Dialog) on).getWindow().getDecorView();
        // Resolves the id from its name in the app's package at run time. A misspelt name matches
        // no view, so the caller fails on null.
        return root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
    }

    /** A tap the screen answers by itself, without a toast, dialog or screen. */
    private static void tick(Object on, String idName) {
        // Waits a fixed 300 ms instead of polling as act does, for taps such as checkboxes, tabs
        // and dialog buttons.
        view(on, idName).performClick();
        idle(300);
    }

    private static void tap(Activity a, String idName) {
        act(() -> view(a, idName).performClick());
    }

    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns "" when the latest dialog is missing or closed, so tests can pass dialog() as
        // the failure message and still call startsWith on it.
        return d != null && d.isShowing() ? User.texts(d.getWindow().getDecorView(), new StringBuilder()) : "";
    }

    private static EditText edit(Activity a, String idName) {
        // Typing and reading go through the EditText inside the InputEditView, so its input limits
        // apply, as the length test below shows.
        return ((InputEditView) view(a, idName)).getInputEdit();
    }

    private static void type(Activity a, String idName, String text) {
        edit(a, idName).setText(text);
    }

    private static String text(Activity a, String idName) {
        return ((TextView) view(a, idName)).getText().toString();
    }

    private static String toast() {
        // Toasts carry a custom view whose text is in toast_txt. With no toast shown yet,
        // getLatestToast gives null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /** Asks for a code for the phone typed in (register, reset and bind forms); the SMS it gets. */
    private static String code(Activity a, String kind, String phone) {
        type(a, "register_mobile_input_edit_view", phone);
        tap(a, "code_btn_view");
        // Reads the code the server issued for this kind and phone from its state, as if it had
        // arrived by SMS. It is null when the server refused to send one.
        return RoutesAccount.smsCode(server.state(), kind, phone);
    }

    /** Fills a register/reset/bind form (same ids) and submits it. */
    private static void fill(Activity a, String phone, String code, String password, String again) {
        type(a, "register_mobile_input_edit_view", phone);
        type(a, "register_code_input_edit_view", code);
        type(a, "register_password_input_edit_view", password);
        type(a, "register_again_password_input_edit_view", again);
        tap(a, "register_btn_view");
    }

    /** Logs the user in as the app stores him after a login. */
    private static void loggedIn(String json) {
        // Saving the parsed UserInfo through UserPrefs is enough for LoginHelper to report a
        // logged-in user, with no login request.
        UserPrefs.getInstance().saveUserInfo(JsonUtil.fromJson(UserInfo.class, json));
    }

    /**
     * A phone is present and alipay is empty. The profile test relies on both: tapping the phone
     * opens nothing, and the missing alipay opens BindAlipayActivity.
     */
    private static final String DEMO = "{\"user_id\":\"10001\",\"username\":\"省钱小能手\",\"phone\":\"13800000001\",\"alipay\":\"\"}";

    /**
     * Wall-clock time of the last one-click login. The field is static, so it is not reset with
     * each test instance.
     */
    private static long lastOneClick;

    /** The login with no earlier one: JiGuang's one-click login of this SIM's phone (a new phone user has no password yet). */
    private static Activity oneClick(String phone) {
        // Example: a previous one-click login 1200 ms ago gives idle(1800). On the first call
        // lastOneClick is 0, the wait is hugely negative, and nothing is idled.
        idle(lastOneClick + 3000 - System.currentTimeMillis()); // the app drops a one-click login within 3 s of the last
        System.setProperty("jverify.phone", phone);
        // With no earlier login stored, LoginActivity finishes at once and the one-click screen is
        // what it started.
        assertTrue(open(LoginActivity.class, null).isFinishing());
        lastOneClick = System.currentTimeMillis();
        // A lambda cannot assign a local, so the screen opened inside act comes out through a
        // one-element array.
        Activity[] a = new Activity[1];
        act(() -> a[0] = opened(OneClickLoginActivity.class));
        return a[0];
    }

    // ---- the jobs

    @Test
    public void aNewPhoneRegistersFromTheMineTab() {
        Activity main = open(MainActivity.class, null);
        tick(main, "main_tab_mine_tab");
        System.setProperty("jverify.phone", ""); // no SIM: no one-click login
        tap(main, "mine_nicknane");
        Activity login = opened(LoginActivity.class);
        assertTrue(login.isFinishing()); // no earlier login: straight on to the phone login
        // Each opened(...) consumes one start, so the order of these calls must follow the order
        // in which the screens start.
        tap(opened(LocalLoginActivity.class), "login_register_layout");
        Activity register = opened(RegisterActivity.class);
        tick(register, "register_protocol_img");
        String code = code(register, "register", "13912345678");
        assertEquals("验证码已发送", toast());
        fill(register, "13912345678", code, "abc12345", "abc12345");

        assertTrue(dialog(), dialog().startsWith("注册成功"));
        tick(ShadowDialog.getLatestDialog(), "confirm_btn");
        opened(NewbieTaskActivity.class);
        assertTrue(register.isFinishing());
        assertEquals("13912345678", UserPrefs.getInstance().getPhone());
        // The default nickname is a fixed prefix plus the phone's last four digits, which here
        // gives 5678. It shows on the mine tab of the MainActivity that stayed open.
        assertEquals("用户5678", text(main, "mine_nicknane"));
        assertNull(RoutesAccount.smsCode(server.state(), "register", "13912345678")); // a code serves once
    }

    @Test
    public void theRegisterFormRefusesWhatTheCodeRefuses() {
        Activity register = open(RegisterActivity.class, null);
        // Each submit fails on the first unmet rule: protocol unticked, empty phone, empty code,
        // empty second password, differing passwords, wrong code. Every field is valid except the
        // one under test, so the toast names that rule.
        fill(register, "13955556666", "123456", "abc", "abc");
        assertEquals(register.getString(R.string.protocol_check_tip), toast());
        tick(register, "register_protocol_img");
        fill(register, "", "123456", "abc", "abc");
        assertEquals(register.getString(R.string.edit_hint_login_phone), toast());
        fill(register, "13955556666", "", "abc", "abc");
        assertEquals(register.getString(R.string.edit_hint_login_code), toast());
        fill(register, "13955556666", "123456", "abc", "");
        assertEquals(register.getString(R.string.edit_hint_login_pwd_again), toast());
        fill(register, "13955556666", "123456", "abc", "abd");
        assertEquals(register.getString(R.string.edit_password_differ), toast());
        String code = code(register, "register", "13955556666");
        // Picks a code sure to differ from the issued one: 000000, or 111111 if the real code
        // happens to be 000000.
        fill(register, "13955556666", code.equals("000000") ? "111111" : "000000", "abc", "abc");
        assertEquals("验证码错误", toast());
        assertFalse(LoginHelper.getInstance().isLoggedIn());
        // The phone already registered in the seed data gets no code, and the refusal is shown as
        // a toast.
        assertNull(code(register, "register", "13800000001"));
        assertEquals("该手机号已注册，请直接登录", toast());
    }

    @Test
    public void theLastPhoneLoginIsOfferedAndAWrongPasswordRefused() {
        // Preset as after an earlier phone login, so LoginActivity offers the last account instead
        // of finishing at once.
        UserPrefs.getInstance().setLastLoginType(LoginTypeEnum.PHONE.getCode());
        UserPrefs.getInstance().setLastLoginPhone("13800000001");
        Activity login = open(LoginActivity.class, null);
        assertEquals("上次使用手机登录", text(login, "login_account_type_txt"));
        assertEquals("13800000001", text(login, "login_username_txt"));
        tap(login, "login_current_account_txt");
        Activity local = opened(LocalLoginActivity.class);
        assertEquals("13800000001", edit(local, "login_mobile_input_edit_view").getText().toString());
        type(local, "login_password_input_edit_view", "dm123456");
        tap(local, "login_btn_view");
        // The unticked protocol is refused before the password is checked, so even the right
        // password only brings the tip.
        assertEquals(local.getString(R.string.protocol_check_tip), toast());
        tick(local, "login_protocol_img");
        type(local, "login_password_input_edit_view", "wrong");
        tap(local, "login_btn_view");
        assertEquals("密码错误", toast());
        assertFalse(LoginHelper.getInstance().isLoggedIn());

        type(local, "login_password_input_edit_view", "dm123456");
        tap(local, "login_btn_view");
        assertEquals("10001", UserPrefs.getInstance().getUserId());
        assertTrue(login.isFinishing() && local.isFinishing()); // NameEvent closed the other one
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() {
        // The one-click login registers this phone with no password. Logging out afterwards leaves
        // a known account to reset.
        oneClick("13600002222");
        UserPrefs.getInstance().logout();
        Activity local = open(LocalLoginActivity.class, null);
        tick(local, "login_forget_pwd_txt");
        // The forgot-password link starts its screen for a result. That request intent both opens
        // ForgetPwdActivity and later carries the result back.
        Intent forIntent = shadowOf(local).getNextStartedActivityForResult().intent;
        Activity reset = open(ForgetPwdActivity.class, forIntent);
        tick(reset, "register_protocol_img");
        fill(reset, "13600002222", code(reset, "forget_pwd", "13600002222"), "new789", "new789");
        // The reset finishes with result code 100 and also logs the user in, as the saved phone
        // shows.
        assertEquals(100, shadowOf(reset).getResultCode());
        assertTrue(reset.isFinishing());
        assertEquals("13600002222", UserPrefs.getInstance().getPhone());
        // The result is handed to the login screen by hand, and on code 100 that screen closes.
        shadowOf(local).receiveResult(forIntent, 100, null);
        assertTrue(local.isFinishing());

        UserPrefs.getInstance().logout();
        Activity again = open(LocalLoginActivity.class, null);
        tick(again, "login_protocol_img");
        type(again, "login_mobile_input_edit_view", "13600002222");
        type(again, "login_password_input_edit_view", "new789");
        tap(again, "login_btn_view");
        assertEquals("13600002222", UserPrefs.getInstance().getPhone());
    }

    @Test
    public void aNewTaobaoAccountBindsAPhoneThenLogsStraightIn() {
        tap(open(LocalLoginActivity.class, null), "login_taobao_img"); // Baichuan signs in Taobao account tb_10086
        assertEquals("请绑定手机号", toast());
        Activity bind = opened(BindPhoneActivity.class);
        // An account from login_taobao_img with no phone is sent to bind one, and that bind screen
        // offers a skip link.
        assertEquals(View.VISIBLE, view(bind, "navbar_skip_txt").getVisibility());
        fill(bind, "13811112222", code(bind, "bind_phone", "13811112222"), "tb4321", "tb4321");
        assertTrue(bind.isFinishing());
        assertEquals("13811112222", UserPrefs.getInstance().getPhone());
        assertEquals("淘宝用户", UserPrefs.getInstance().getUserName());
        UserPrefs.getInstance().logout();
        // The second time, the same account logs straight in with the phone bound above.
        tap(open(LocalLoginActivity.class, null), "login_taobao_img");
        assertEquals("登录成功", toast());
        assertEquals("13811112222", UserPrefs.getInstance().getPhone());
    }

    @Test
    public void oneClickLoginLogsInTheSimsPhoneOrRegistersIt() {
        Activity refused = oneClick("bad"); // the server refuses it
        opened(LocalLoginActivity.class);
        assertTrue(refused.isFinishing());
        oneClick("13800000001");
        assertEquals("登录成功", toast());
        assertEquals("10001", UserPrefs.getInstance().getUserId());

        newInstall(); // another phone
        oneClick("13700001111");
        // An unknown SIM phone is registered by the one-click login, with the same success dialog
        // as the form.
        assertTrue(dialog(), dialog().startsWith("注册成功"));
        assertEquals("13700001111", UserPrefs.getInstance().getPhone());
        // the new phone user has no password yet: the password login leads to setting one
        UserPrefs.getInstance().logout();
        Activity local = open(LocalLoginActivity.class, null);
        tick(local, "login_protocol_img");
        type(local, "login_mobile_input_edit_view", "13700001111");
        type(local, "login_password_input_edit_view", "whatever");
        tap(local, "login_btn_view");
        // A phone with no password is not refused by the password login. A dialog offers to set a
        // password, and confirming leads to ForgetPwdActivity.
        assertTrue(dialog(), dialog().contains("设置登录密码"));
        tick(ShadowDialog.getLatestDialog(), "confirm_btn");
        opened(ForgetPwdActivity.class);
    }

    @Test
    public void theProfileShowsTheUserAndOpensTheMissingBindings() {
        loggedIn(DEMO);
        Activity info = open(EditInfoActivity.class, null);
        assertEquals("省钱小能手", ((MenuView) view(info, "edit_info_nick_menu_view")).getDetailView().getText().toString());
        // tick, not tap: with a phone present nothing answers, so polling for an answer would only
        // wait out its 10 s.
        tick(info, "edit_info_phone_menu_view");
        assertNull(shadowOf(info).getNextStartedActivity()); // a phone is there
        tap(info, "edit_info_alipay_menu_view");
        opened(BindAlipayActivity.class);
        // The same user, now without a phone and with alipay set. The profile is reopened so that
        // it reads the new user.
        loggedIn("{\"user_id\":\"10001\",\"username\":\"省钱小能手\",\"alipay\":\"a@b.cn\"}");
        tap(open(EditInfoActivity.class, null), "edit_info_phone_menu_view");
        opened(BindPhoneActivity.class);
    }

    @Test
    public void logoutFromTheSettingsLeavesTheMineTabLoggedOut() {
        loggedIn(DEMO);
        Activity main = open(MainActivity.class, null);
        tick(main, "main_tab_mine_tab");
        assertEquals("省钱小能手", text(main, "mine_nicknane"));
        tap(main, "mine_setting_layout");
        Activity setting = opened(SettingActivity.class);
        tap(setting, "setting_exit_btn_view");
        tick(ShadowDialog.getLatestDialog(), "confirm_btn");
        assertTrue(setting.isFinishing());
        assertFalse(LoginHelper.getInstance().isLoggedIn());
        // The still-open mine tab refreshes to the logged-out state: an empty nickname and no VIP
        // view.
        assertEquals("", text(main, "mine_nicknane"));
        assertEquals(View.GONE, view(main, "mine_vip_view").getVisibility());
        tap(main, "mine_nicknane");
        opened(LoginActivity.class);
    }

    // ---- the rules the jobs rest on

    @Test
    public void afterLoginTheUserIsSentWhereTheLoginTypeSays() {
        Activity any = open(LocalLoginActivity.class, null);
        // navigateAfterLogin chooses by login type. NONE starts nothing. MINE starts LoginActivity
        // while no user is stored, and MainActivity once one is.
        LoginHelper.getInstance().navigateAfterLogin(any, LoginEnum.NONE.getCode());
        assertNull(shadowOf(any).getNextStartedActivity()); // the login screen just closes
        LoginHelper.getInstance().navigateAfterLogin(any, LoginEnum.MINE.getCode());
        Intent toLogin = shadowOf(any).getNextStartedActivity(); // not logged in yet: login first
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(LoginEnum.MINE.getCode(), ((ActivityParamBean) toLogin.getSerializableExtra("activity_param")).getLogin_type());
        loggedIn(DEMO);
        LoginHelper.getInstance().navigateAfterLogin(any, LoginEnum.MINE.getCode());
        Intent toMain = shadowOf(any).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(TabEnum.MINE.getCode(), ((ActivityParamBean) toMain.getSerializableExtra("activity_param")).getOffset());
    }

    @Test
    public void theInputsLimitWhatIsTypedAndTheCodeButtonCountsDown() {
        // With this hook, the code button's countdown moves only when seconds() advances the
        // virtual clock.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        Activity register = open(RegisterActivity.class, null);
        // The fields cut longer input: the phone to 11 characters, the code to 6 and the password
        // to 16. The password field also masks its text.
        type(register, "register_mobile_input_edit_view", "139123456789999");
        assertEquals("13912345678", edit(register, "register_mobile_input_edit_view").getText().toString());
        type(register, "register_code_input_edit_view", "12345678");
        assertEquals("123456", edit(register, "register_code_input_edit_view").getText().toString());
        type(register, "register_password_input_edit_view", "abcdefghijklmnopqrst");
        assertEquals(16, edit(register, "register_password_input_edit_view").length());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                edit(register, "register_password_input_edit_view").getInputType());
        type(register, "register_mobile_input_edit_view", "1391234567");
        assertFalse(view(register, "code_btn_view").isClickable()); // a code needs 11 digits

        code(register, "register", "13912340000");
        // Zero steps only fire what is due now, which shows the full 60.
        seconds(clock, 0);
        assertEquals("60秒", text(register, "code_btn_view"));
        assertFalse(view(register, "code_btn_view").isClickable());
        seconds(clock, 30);
        assertEquals("30秒", text(register, "code_btn_view"));
        // 30 plus 31 makes 61 virtual seconds, which is past the countdown's end: the label resets
        // and the button is clickable again.
        seconds(clock, 31);
        assertEquals("重新获取", text(register, "code_btn_view"));
        assertTrue(view(register, "code_btn_view").isClickable());
    }

    /** The clock goes on second by second, the main thread showing each tick. */
    private static void seconds(TestScheduler clock, int n) {
        // triggerActions runs what is due at the current virtual time without moving it. Each
        // one-second step is followed by a main-looper idle, so that second's label update is
        // applied before the next step.
        clock.triggerActions();
        for (int i = 0; i < n; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
