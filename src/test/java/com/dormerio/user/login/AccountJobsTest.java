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
import com.base.config.AppConfig;
import com.base.util.JsonUtil;
import com.base.util.SpUtil;
import com.base.widget.InputEditView;
import com.base.widget.MenuView;
import com.dormerio.R;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.enumerate.LoginEnum;
import com.dormerio.common.enumerate.LoginTypeEnum;
import com.dormerio.common.enumerate.TabEnum;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.host.Host;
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
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.RoutesAccount;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs (issue 7) run as a user runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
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

    @Before
    public void newInstall() {
        Host.installProviders();
        SpUtil.clearDefaultPrefs();
        new File(AppConfig.configDir, "config_deviceid").delete();
        UserPrefs.getInstance().logout();
    }

    @After
    public void resetRx() {
        RxJavaHooks.reset();
    }

    // ---- a small driver: screens the app starts, the user's taps and typing, what is shown

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle(300);
        return a;
    }

    /** Opens the screen the app started last, as Android would; asserts which one it is. */
    private static <T extends Activity> T opened(Class<T> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return open(expected, next);
    }

    private static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    private static View view(View root, String idName) {
        return root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
    }

    private static View view(Activity a, String idName) {
        return view(a.getWindow().getDecorView(), idName);
    }

    /** Taps, then waits for the server's answer. */
    private static void tap(Activity a, String idName) {
        view(a, idName).performClick();
        idle(1500);
    }

    private static void tapDialog(String idName) {
        view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), idName).performClick();
        idle(500);
    }

    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? User.texts(d.getWindow().getDecorView(), new StringBuilder()) : "";
    }

    private static EditText edit(Activity a, String idName) {
        return ((InputEditView) view(a, idName)).getInputEdit();
    }

    private static void type(Activity a, String idName, String text) {
        edit(a, idName).setText(text);
    }

    private static String text(Activity a, String idName) {
        return ((TextView) view(a, idName)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    private static String sms(String kind, String phone) {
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
        UserPrefs.getInstance().saveUserInfo(JsonUtil.fromJson2(UserInfo.class, json));
    }

    private static final String DEMO = "{\"user_id\":\"10001\",\"username\":\"省钱小能手\",\"phone\":\"13800000001\",\"alipay\":\"\"}";

    // ---- the jobs

    @Test
    public void aNewPhoneRegistersFromTheMineTab() {
        Activity main = open(MainActivity.class, null);
        tap(main, "main_tab_mine_tab");
        tap(main, "mine_nicknane");
        Activity login = opened(LoginActivity.class);
        assertTrue(login.isFinishing()); // no earlier login: straight on to the phone login
        tap(opened(LocalLoginActivity.class), "login_register_layout");
        Activity register = opened(RegisterActivity.class);
        type(register, "register_mobile_input_edit_view", "13912345678");
        tap(register, "code_btn_view");
        assertEquals("验证码已发送", toast());
        tap(register, "register_protocol_img");
        fill(register, "13912345678", sms("register", "13912345678"), "abc12345", "abc12345");

        assertTrue(dialog(), dialog().startsWith("注册成功"));
        tapDialog("confirm_btn");
        opened(NewbieTaskActivity.class);
        assertTrue(register.isFinishing());
        assertEquals("13912345678", UserPrefs.getInstance().getPhone());
        assertEquals("用户5678", text(main, "mine_nicknane"));
        assertEquals(LoginTypeEnum.PHONE.getCode(), UserPrefs.getInstance().getLastLoginType());
    }

    @Test
    public void theRegisterFormRefusesWhatTheCodeRefuses() {
        Activity register = open(RegisterActivity.class, null);
        fill(register, "13955556666", "123456", "abc", "abc");
        assertEquals(register.getString(R.string.protocol_check_tip), toast());
        tap(register, "register_protocol_img");
        fill(register, "", "123456", "abc", "abc");
        assertEquals(register.getString(R.string.edit_hint_login_phone), toast());
        fill(register, "13955556666", "", "abc", "abc");
        assertEquals(register.getString(R.string.edit_hint_login_code), toast());
        fill(register, "13955556666", "123456", "abc", "abd");
        assertEquals(register.getString(R.string.edit_password_differ), toast());
        type(register, "register_mobile_input_edit_view", "13955556666");
        tap(register, "code_btn_view");
        String code = sms("register", "13955556666");
        fill(register, "13955556666", code.equals("000000") ? "111111" : "000000", "abc", "abc");
        assertEquals("验证码错误", toast());
        assertTrue(UserPrefs.getInstance().getUserId().isEmpty());
        type(register, "register_mobile_input_edit_view", "13800000001");
        tap(register, "code_btn_view");
        assertEquals("该手机号已注册，请直接登录", toast());
    }

    @Test
    public void theLastPhoneLoginIsOfferedAndAWrongPasswordRefused() {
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
        assertEquals(local.getString(R.string.protocol_check_tip), toast());
        tap(local, "login_protocol_img");
        type(local, "login_password_input_edit_view", "wrong");
        tap(local, "login_btn_view");
        assertEquals("密码错误", toast());
        assertFalse(LoginHelper.getInstance().isLoggedIn());

        type(local, "login_password_input_edit_view", "dm123456");
        tap(local, "login_btn_view");
        assertEquals("10001", UserPrefs.getInstance().getUserId());
        assertTrue(login.isFinishing() && local.isFinishing()); // NameEvent closed the other one
    }

    /** A phone user with no password yet: made by a one-click login with this phone as its token. */
    private static void oneClickUser(String phone) {
        ActivityParamBean param = new ActivityParamBean();
        param.setContent("{\"login_token\":\"" + phone + "\",\"operator\":\"CM\"}");
        open(OneClickLoginActivity.class, new Intent().putExtra("activity_param", param));
        idle(1000);
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() {
        oneClickUser("13600002222");
        UserPrefs.getInstance().logout();
        Activity local = open(LocalLoginActivity.class, null);
        tap(local, "login_forget_pwd_txt");
        Intent forIntent = shadowOf(local).getNextStartedActivityForResult().intent;
        Activity reset = open(ForgetPwdActivity.class, forIntent);
        tap(reset, "register_protocol_img");
        type(reset, "register_mobile_input_edit_view", "13600002222");
        tap(reset, "code_btn_view");
        fill(reset, "13600002222", sms("forget_pwd", "13600002222"), "new789", "new789");
        assertTrue(reset.isFinishing());
        assertEquals(100, shadowOf(reset).getResultCode());
        assertEquals("13600002222", UserPrefs.getInstance().getPhone());
        shadowOf(local).receiveResult(forIntent, 100, null);
        assertTrue(local.isFinishing());

        UserPrefs.getInstance().logout();
        Activity again = open(LocalLoginActivity.class, null);
        tap(again, "login_protocol_img");
        type(again, "login_mobile_input_edit_view", "13600002222");
        type(again, "login_password_input_edit_view", "new789");
        tap(again, "login_btn_view");
        assertEquals("13600002222", UserPrefs.getInstance().getPhone());
    }

    @Test
    public void aTaobaoLoginWithoutPhoneRegistersThenBindsOne() {
        LocalLoginActivity local = open(LocalLoginActivity.class, null);
        tap(local, "login_taobao_img");
        assertEquals("授权失败", toast()); // the Baichuan stand-in never authorises
        // what the app does with a Taobao authorisation: a new Taobao user gets the register dialog
        ((ILoginContract.Presenter) local.getPresenter()).loginByThirdParty("tb_777", "淘宝买家", "");
        idle(1500);
        assertTrue(dialog(), dialog().startsWith("注册成功"));
        tapDialog("cancel_btn");
        opened(NewbieTaskActivity.class);
        // the known Taobao user without a phone is sent to bind one
        LocalLoginActivity second = open(LocalLoginActivity.class, null);
        ((ILoginContract.Presenter) second.getPresenter()).loginByThirdParty("tb_777", "淘宝买家", "");
        idle(1500);
        assertEquals("请绑定手机号", toast());
        Activity bind = opened(BindPhoneActivity.class);
        assertEquals(View.VISIBLE, view(bind, "navbar_skip_txt").getVisibility());
        type(bind, "register_mobile_input_edit_view", "13811112222");
        tap(bind, "code_btn_view");
        fill(bind, "13811112222", sms("bind_phone", "13811112222"), "tb4321", "tb4321");
        assertTrue(bind.isFinishing());
        assertEquals("13811112222", UserPrefs.getInstance().getPhone());
        assertEquals("淘宝买家", UserPrefs.getInstance().getUserName());
    }

    @Test
    public void oneClickLoginFallsBackToThePhoneLoginAndAGivenTokenLogsIn() {
        open(LoginActivity.class, null);
        opened(LocalLoginActivity.class); // JVerification offers no one-click login here
        ActivityParamBean param = new ActivityParamBean();
        param.setContent("{\"login_token\":\"bad\",\"operator\":\"CM\"}"); // the server refuses it
        Activity refused = open(OneClickLoginActivity.class, new Intent().putExtra("activity_param", param));
        idle(1000);
        opened(LocalLoginActivity.class);
        assertTrue(refused.isFinishing());

        oneClickUser("13700001111");
        assertTrue(dialog(), dialog().startsWith("注册成功"));
        assertEquals("13700001111", UserPrefs.getInstance().getPhone());
        // the new phone user has no password yet: the password login leads to setting one
        UserPrefs.getInstance().logout();
        Activity local = open(LocalLoginActivity.class, null);
        tap(local, "login_protocol_img");
        type(local, "login_mobile_input_edit_view", "13700001111");
        type(local, "login_password_input_edit_view", "whatever");
        tap(local, "login_btn_view");
        assertTrue(dialog(), dialog().contains("设置登录密码"));
        tapDialog("confirm_btn");
        opened(ForgetPwdActivity.class);
    }

    @Test
    public void theProfileShowsTheUserAndOpensTheMissingBindings() {
        loggedIn(DEMO);
        Activity info = open(EditInfoActivity.class, null);
        assertEquals("省钱小能手", ((MenuView) view(info, "edit_info_nick_menu_view")).getDetailView().getText().toString());
        tap(info, "edit_info_phone_menu_view");
        assertNull(shadowOf(info).getNextStartedActivity()); // a phone is there
        tap(info, "edit_info_alipay_menu_view");
        assertEquals(BindAlipayActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        loggedIn("{\"user_id\":\"10001\",\"username\":\"省钱小能手\",\"alipay\":\"a@b.cn\"}");
        Activity noPhone = open(EditInfoActivity.class, null);
        tap(noPhone, "edit_info_phone_menu_view");
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(noPhone).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromTheSettingsLeavesTheMineTabLoggedOut() {
        loggedIn(DEMO);
        Activity main = open(MainActivity.class, null);
        tap(main, "main_tab_mine_tab");
        assertEquals("省钱小能手", text(main, "mine_nicknane"));
        tap(main, "mine_setting_layout");
        Activity setting = opened(SettingActivity.class);
        tap(setting, "setting_exit_btn_view");
        tapDialog("confirm_btn");
        assertTrue(setting.isFinishing());
        assertFalse(LoginHelper.getInstance().isLoggedIn());
        assertEquals("", text(main, "mine_nicknane"));
        assertEquals(View.GONE, view(main, "mine_vip_view").getVisibility());
        tap(main, "mine_nicknane");
        opened(LoginActivity.class);
    }

    // ---- the rules the jobs rest on

    @Test
    public void afterLoginTheUserIsSentWhereTheLoginTypeSays() {
        Activity any = open(LocalLoginActivity.class, null);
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

    /** The clock goes on second by second, the main thread showing each tick. */
    private static void seconds(TestScheduler clock, int n) {
        for (int i = 0; i < n; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theInputsLimitWhatIsTypedAndTheCodeButtonCountsDown() {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        Activity register = open(RegisterActivity.class, null);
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

        type(register, "register_mobile_input_edit_view", "13912340000");
        tap(register, "code_btn_view");
        clock.triggerActions();
        idle(300);
        assertEquals("60秒", text(register, "code_btn_view"));
        assertFalse(view(register, "code_btn_view").isClickable());
        seconds(clock, 30);
        assertEquals("30秒", text(register, "code_btn_view"));
        seconds(clock, 31);
        assertEquals("重新获取", text(register, "code_btn_view"));
        assertTrue(view(register, "code_btn_view").isClickable());
    }
}
