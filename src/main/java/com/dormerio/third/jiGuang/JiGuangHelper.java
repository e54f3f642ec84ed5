/*
 * Wraps the JVerification one-click login SDK in a lazily created shared instance. init should run
 * first to start the SDK and set its debug mode from the build environment. authLogin checks the
 * enable rules, shows loading, installs the custom auth page through configUI and asks the SDK for
 * a login token. On success the token and operator go as JSON into the calling activity's
 * parameter and OneClickLoginActivity is launched, while the page's extra button opens
 * LocalLoginActivity instead.
 */
package com.dormerio.third.jiGuang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.base.config.AppConfig;
import com.base.enumerate.EnvEnum;
import com.base.util.ClickUtil;
import com.base.util.DensityUtil;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.SpUtil;
import com.base.util.ToastUtil;
import com.dormerio.App;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.bean.OneClickLoginInfo;
import com.dormerio.common.bean.OtherControlInfo;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.user.login.LocalLoginActivity;
import com.dormerio.user.login.OneClickLoginActivity;

public class JiGuangHelper {
    /**
     * The one shared instance, built on the first getHelper call.
     */
    private static JiGuangHelper helper;

    private JiGuangHelper() {
    }

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static JiGuangHelper getHelper() {
        if (helper == null) {
            synchronized (JiGuangHelper.class) {
                if (helper == null) {
                    helper = new JiGuangHelper();
                }
            }
        }
        return helper;
    }


    private final String TAG = this.getClass().getSimpleName();

    /**
     * Wait time for loginAuth in milliseconds, handed to LoginSettings.setTimeout; 5000 is five
     * seconds.
     */
    private int TIME_OUT = 5000;

    /**
     * Starts the SDK with the application-wide context, so no activity is held. The init result
     * code and message are only logged; nothing here retries or records a failure.
     */
    public void init() {
        JVerificationInterface.init(App.appContext, new RequestCallback<String>() {
            @Override
            public void onResult(int i, String msg) {
                logInitResult(i, msg);
            }

            public void logInitResult(int code, String msg) {
                LogUtil.info(TAG, "JVerificationInterface init code" + code + ",msg:" + msg);
            }
        });
        if (AppConfig.env == EnvEnum.PRO) {
            JVerificationInterface.setDebugMode(false);
        } else {
            JVerificationInterface.setDebugMode(true);
        }
    }

    /**
     * 是否可以使用一键登录
     */
    public boolean checkVerifyEnable(Context context) {
        // A null control config counts as disabled. The result is true only when the server switch
        // login_one_click is 1, the stored first_one_click_login flag is 1 and the SDK reports
        // that the current network supports verification. For example, switch 1 with a stored flag
        // of 0 returns false without asking the SDK.
        OtherControlInfo otherControlInfo = ConfigHelper.getInstance().getOtherControlInfo();
        if (otherControlInfo == null) {
            return false;
        }
        if (otherControlInfo.getLogin_one_click() == 1) {//判断服务器商家控制接口是否开启一键登录
            // A missing key reads as 1, so one-click login stays allowed until some other value is
            // stored.
            int firstOneClickLogin = SpUtil.getInt("first_one_click_login", 1);//默认为1
            LogUtil.info(TAG, "firstOneClickLogin:" + firstOneClickLogin);
            if (firstOneClickLogin == 1) {
                boolean result = JVerificationInterface.checkVerifyEnable(context);
                //result为true时表示支持认证，false表示不支持
                if (!result) {
                    LogUtil.info(TAG, "checkVerifyEnable 当前网络环境不支持认证");
                }
                return result;
            } else {
                return false;
            }
        } else {
            LogUtil.info(TAG, "checkVerifyEnable 后台控制开关 关闭");
            return false;
        }
    }

    /**
     * Closes the SDK auth page; authLogin turns auto-finish off, so the page stays open after a
     * result until this is called.
     */
    public void finish() {
        LogUtil.info(TAG, "dismissLoginAuthActivity");
        JVerificationInterface.dismissLoginAuthActivity();
    }

    /**
     * Returns without calling the listener when the user is already logged in or checkVerifyEnable
     * is false. Loading is shown only for an ExtraBaseActivity context, and is hidden on any auth
     * page event or when the result arrives.
     */
    public void authLogin(final Context context, final OnAPIListener listener) {
        if (LoginHelper.getInstance().isLoggedIn()) {
            return;
        }
        if (!checkVerifyEnable(context)) {
            return;
        }
        if (context instanceof ExtraBaseActivity) {
            ((ExtraBaseActivity) context).showLoading();
        }
        // The custom UI is set before loginAuth so the auth page opens with this layout.
        configUI(context);
        LogUtil.info(TAG, "loginAuth=========");

        //设置开启登录页面的回调
        LoginSettings settings = new LoginSettings();
        //设置loginAuth等待时间，单位毫秒
        settings.setAutoFinish(false);
        // With auto-finish off, the SDK leaves the page open after the result; TIME_OUT bounds the
        // wait for the token.
        settings.setTimeout(TIME_OUT);
        // Any page event code hides the loading indicator; the code and message are only logged.
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {
                LogUtil.info(TAG, "onEvent cmd:" + i + ",msg:" + s);
                if (context instanceof ExtraBaseActivity) {
                    ((ExtraBaseActivity) context).hideLoading();
                }
            }
        });
        //在该界面回调返回loginToken，供开发者实现一键登陆
        JVerificationInterface.loginAuth(context, settings, new VerifyListener() {
            @Override
            public void onResult(int i, String s, String s1) {
                //i 为返回码，6000 为成功；s 成功时为loginToken，失败时为错误描述信息；s1 为运营商类型
                String content = i == 6000 ? "***" : s;
                // On code 6000 the token is logged as *** so it never reaches the log, while other
                // codes log the error text as given.
                LogUtil.info(TAG, "authLogin code:" + i + ",content：" + content + "，operator：" + s1);
                if (context instanceof ExtraBaseActivity) {
                    ((ExtraBaseActivity) context).hideLoading();
                }
                // When ClickUtil reports a fast repeat, the result is dropped after loading is
                // hidden, so neither the activity launch nor the listener runs.
                if (ClickUtil.isFastOneKeyLoginClick()) {
                    LogUtil.info(TAG, "is one click login fast");
                    return;
                }
                // The token and operator are stored as JSON in the caller's own activity parameter
                // object, which is then passed on to OneClickLoginActivity; a context that is not
                // an ExtraBaseActivity gets nothing.
                if (i == 6000) {//登录成功
                    LogUtil.info(TAG, "name:" + context.getClass().getSimpleName());
                    if (context instanceof ExtraBaseActivity) {
                        OneClickLoginInfo localLoginInfo = new OneClickLoginInfo();
                        localLoginInfo.setLogin_token(s);
                        localLoginInfo.setOperator(s1);
                        ((ExtraBaseActivity) context).getActivityParam().setContent(JsonUtil.toJson(localLoginInfo));
                        ((ExtraBaseActivity) context).launchActivityWithParam(OneClickLoginActivity.class, ((ExtraBaseActivity) context).getActivityParam());
                    }
                } else if (i != 6002 && listener != null) {
                    // Reached for every code other than 6000 and 6002 when a listener is given;
                    // for example, 6001 calls onStart, while 6002 does nothing.
                    listener.onStart();
                }
            }
        });
    }

    /**
     * Both configs are rebuilt on each call, so a new TextView and toast are bound to the current
     * context.
     */
    private void configUI(Context context) {
        JVerifyUIConfig portraitConfig = getPortraitConfig(context);
        JVerifyUIConfig landscapeConfig = getLandscapeConfig(context);
        JVerificationInterface.setCustomUIWithConfig(portraitConfig, landscapeConfig);
    }

    /**
     * Builder values are in dp, but the custom TextView uses pixel LayoutParams, hence the
     * DensityUtil.dpToPx conversions. Its 280 by 48 size matches the login button width and height
     * set in the chain below.
     */
    private JVerifyUIConfig getPortraitConfig(final Context context) {
        JVerifyUIConfig.Builder mPortraitBuilder = new JVerifyUIConfig.Builder();
        //自定义授权界面竖屏UI
        //自定义 “其他登录方式” 按钮
        TextView otherTxt = new TextView(context);
        otherTxt.setBackground(context.getResources().getDrawable(R.drawable.shape_login_other));
        otherTxt.setTextSize(15);
        otherTxt.setText("其他登录");
        otherTxt.setGravity(Gravity.CENTER);
        otherTxt.setTextColor(Color.parseColor("#6b6b6b"));
        otherTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams otherLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(280), DensityUtil.dpToPx(48));
        otherLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        otherLayoutParams.setMargins(0, DensityUtil.dpToPx(312), 0, 0);
        otherTxt.setLayoutParams(otherLayoutParams);
        // The hint toast is built from a string resource and handed to enableHintToast, which goes
        // with the privacy checkbox starting unchecked.
        Toast toast = ToastUtil.makeToast(context.getResources().getString(R.string.protocol_check_tip));
        mPortraitBuilder.setStatusBarDarkMode(true)//状态栏暗色模式
                .setStatusBarTransparent(true)//状态栏背景透明
                .setNavText("")
                .setNavTextColor(Color.WHITE)//标题栏文字颜色
                .setNavTransparent(true)//导航栏透明
                .setNavReturnImgPath("navbar_close")//标题栏返回区域图标的图片路径
                .setNavReturnBtnWidth(48)//标题栏返回区域按钮宽度，单位dp
                .setNavReturnBtnHeight(48)//标题栏返回区域按钮高度，单位dp
                .setNavReturnBtnRightOffsetX(0)
                .setLogoWidth(75)//Logo宽度，单位dp
                .setLogoHeight(75)//Logo高度，单位dp
                .setLogoOffsetY(50)//Logo y偏移，单位dp
                .setLogoImgPath("ic_launcher")
                .setLogoHidden(false)//显示logo
                .setNumberColor(0xFF34353A)//电话号码字体颜色
                .setNumFieldOffsetY(150)//号码栏y偏移，单位dp
                .setNumberSize(28)//号码栏字体大小
                .setNumberTextBold(true)//号码栏字体加粗
                .setSloganTextColor(0xFFA4A7AE)
                .setSloganOffsetY(195)//slogan y偏移，单位dp
                .setLogBtnText("本机号码一键登录")//登录按钮文字
                .setLogBtnOffsetY(245)//登录按钮y偏移，单位dp
                .setLogBtnTextColor(0xFFFFFFFF)//登录按钮文字颜色
                .setLogBtnTextSize(16)//登录按钮文字大小
                .setLogBtnImgPath("shape_login_one_click")//登录按钮图片路径
                .setLogBtnWidth(280)//登录按钮宽度
                .setLogBtnHeight(48)//登录按钮高度
                .setPrivacyTextWidth(260)

                .setAppPrivacyOne("《用户协议》", WebUrls.userProtocolUrl())//设置协议1 名称和跳转链接
                .setAppPrivacyTwo("《隐私政策》", WebUrls.privacyProtocolUrl())//设置协议2 名称和跳转链接
                .setAppPrivacyColor(0xFFA4A7AE, 0xFF4B75AC)//参数1：协议内容文字颜色 参数2：协议字体颜色

                .setPrivacyTextSize(11)//协议文字字体大小
                .setPrivacyTopOffsetY(389)//协议y偏移
                .setPrivacyOffsetX(25)
                .setPrivacyWithBookTitleMark(true)//隐私条款名称添加书名号
                .setPrivacyText("我已阅读并同意", "和", "以及", "")//设置隐私栏中协议前后的文字
                .setPrivacyCheckboxSize(25)//单位dp
                .enableHintToast(true, toast)
                .setPrivacyState(false)//隐私栏勾选框默认不勾选
                .addCustomView(otherTxt, false, new JVerifyUIClickCallback() {
                    // Uses the outer context rather than clickContext and reuses that activity's
                    // parameter object; the auth page is not dismissed here.
                    @Override
                    public void onClicked(Context clickContext, View view) {
                        LogUtil.info(TAG, "otherTxt onClicked");
                        if (context instanceof ExtraBaseActivity) {
                            ((ExtraBaseActivity) context).launchActivityWithParam(LocalLoginActivity.class, ((ExtraBaseActivity) context).getActivityParam());
                        }
                    }
                });
        return mPortraitBuilder.build();
    }

    /**
     * Returns a config built from an empty builder, so landscape gets no custom settings.
     */
    private JVerifyUIConfig getLandscapeConfig(final Context context) {
        JVerifyUIConfig.Builder mLandscapeBuilder = new JVerifyUIConfig.Builder();
        //自定义授权界面横屏UI
        return mLandscapeBuilder.build();
    }
}
