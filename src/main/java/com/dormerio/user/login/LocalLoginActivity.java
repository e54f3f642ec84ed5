/*
 * Phone-and-password login page. init takes the login type from the page parameter, enables the
 * login button only while the password field has text, pre-fills from the last saved login and
 * turns the protocol phrases into links. A login tap must pass the protocol, phone and password
 * checks, in that order, before loginByPassword is called on the presenter. The Taobao icon
 * instead goes through BaiChuan authorization and loginByThirdParty. The forgot-password page is
 * started with request code 100, which the base class's result handler uses to close this page.
 */
package com.dormerio.user.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.KeyboardUtil;
import com.base.util.LogUtil;
import com.base.util.StatusBarUtil;
import com.base.util.ToastUtil;
import com.base.widget.BtnView;
import com.base.widget.InputEditView;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.dormerio.R;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.enumerate.LoginTypeEnum;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.third.baiChuan.AuthLoginCallBack;
import com.dormerio.third.baiChuan.BaiChuanAuthBean;
import com.dormerio.third.baiChuan.BaiChuanHelper;
import com.dormerio.user.login.forgetPwd.ForgetPwdActivity;
import com.dormerio.user.login.register.RegisterActivity;

public class LocalLoginActivity extends ExtraBaseLoginActivity<ILoginContract.Presenter> implements ILoginContract.View {

    @BindView(R.id.navbar_close)
    ImageView closeImg;
    @BindView(R.id.login_taobao_img)
    ImageView taobaoImg;
    @BindView(R.id.login_mobile_input_edit_view)
    InputEditView loginInputEditView;
    @BindView(R.id.login_password_input_edit_view)
    InputEditView passwordInputEditView;
    @BindView(R.id.login_btn_view)
    BtnView loginBtnView;
    @BindView(R.id.login_warning_txt)
    TextView loginWarningTxt;
    @BindView(R.id.login_warning_layout)
    LinearLayout loginWarningLayout;
    @BindView(R.id.login_protocol_txt)
    TextView loginProtocolTxt;
    @BindView(R.id.login_protocol_img)
    ImageView loginProtocolImg;


    /**
     * Starts unchecked and is flipped only by checkClick; loginBtnClick refuses to log in while it
     * is false.
     */
    private boolean protocolChecked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_local;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.applyStatusBarPadding(closeImg);
        ((ILoginContract.Presenter) presenter).setLoginType(getActivityParam().getLogin_type());
        passwordInputEditView.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.info(tag, "length:" + s.length());
                // Only the password length is watched: any non-empty password makes the button
                // clickable and fully opaque, and clearing it drops the button to half opacity and
                // unclickable. The phone field does not affect this.
                if (s.length() > 0) {
                    loginBtnView.setClickable(true);
                    loginBtnView.setAlpha(1);
                } else {
                    loginBtnView.setAlpha(0.5f);
                    loginBtnView.setClickable(false);
                }
            }
        });

        // A last login type of NONE hides the whole warning row; any other type shows its
        // description.
        if (UserPrefs.getInstance().getLastLoginType() == LoginTypeEnum.NONE.getCode()) {
            loginWarningLayout.setVisibility(View.GONE);
        } else {
            loginWarningLayout.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns whatever describeLastLogin returns into a
            // String for setText.
            loginWarningTxt.setText(UserPrefs.getInstance().describeLastLogin() + "");
            if (UserPrefs.getInstance().getLastLoginType() == LoginTypeEnum.PHONE.getCode()) {
                String phone = UserPrefs.getInstance().getLastLoginPhone();
                // Only a saved, non-empty phone is pre-filled. The cursor moves to its end and
                // focus moves to the password field, so the user can type the password directly.
                if (!TextUtils.isEmpty(phone)) {
                    loginInputEditView.getInputEdit().setText(phone);
                    loginInputEditView.getInputEdit().setSelection(loginInputEditView.getInputEdit().getText().length());
                    passwordInputEditView.getInputEdit().setFocusable(true);
                    passwordInputEditView.getInputEdit().requestFocus();
                }
            }
        }

        // Each Link matches its phrase inside the protocol text and opens the related web page
        // through openH5 when tapped; build applies both links to loginProtocolTxt.
        Link userProtocol = new Link("《用户协议》");
        userProtocol.setTextColor(Color.parseColor("#F34A45")).setBold(true).setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String s) {
                openH5(WebUrls.userProtocolUrl());
            }
        });
        Link privacyProtocol = new Link("《隐私政策》");
        privacyProtocol.setTextColor(Color.parseColor("#F34A45")).setBold(true).setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String s) {
                openH5(WebUrls.privacyProtocolUrl());
            }
        });
        LinkBuilder.on(loginProtocolTxt).addLink(userProtocol).addLink(privacyProtocol).build();
    }

    @OnClick(R.id.login_btn_view)
    void loginBtnClick() {
        // The keyboard is hidden before any check, so it closes even when a toast stops the login.
        KeyboardUtil.hideSoftInputInActivity(context); // 收起键盘

        // The protocol check comes first: while it is unticked, nothing else is validated.
        if (!protocolChecked) {
            ToastUtil.showResText(R.string.protocol_check_tip);
            return;
        }

        String username = loginInputEditView.getInputEdit().getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text; a phone made of spaces passes
        // on to the presenter.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showResText(R.string.edit_hint_login_phone);
            return;
        }
        String password = passwordInputEditView.getInputEdit().getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码");
            return;
        }

        ((ILoginContract.Presenter) presenter).loginByPassword(username, password);
    }

    @OnClick(R.id.login_taobao_img)
    void taobaoImg() {
        // Success hands the BaiChuan open id, nickname and avatar URL to the presenter; failure
        // shows a toast and ignores the code and message.
        BaiChuanHelper.getHelper().authLogin(new AuthLoginCallBack() {
            @Override
            public void loginSuccess(BaiChuanAuthBean baiChuanAuthBean) {
                ((ILoginContract.Presenter) presenter).loginByThirdParty(baiChuanAuthBean.getOpen_id(), baiChuanAuthBean.getNick(), baiChuanAuthBean.getAvatar_url());
            }

            @Override
            public void loginFailure(int code, String message) {
                ToastUtil.show("授权失败");
            }
        });
    }

    @OnClick(R.id.login_forget_pwd_txt)
    void forgetPwdClick() {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        // Request code 100 matches the check in the base onActivityResult.
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.login_register_layout)
    void registerClick() {
        launchActivity(RegisterActivity.class);
    }

    @OnClick(R.id.navbar_close)
    void closeClick() {
        // The close button behaves like the system back action.
        onBackPressed();
    }

    @OnClick(R.id.login_protocol_img)
    void checkClick() {
        // The icon is set for the new state before the flag flips: starting from false, the first
        // tap shows icon_check and sets protocolChecked to true.
        if (protocolChecked) {
            loginProtocolImg.setImageResource(R.mipmap.icon_uncheck);
        } else {
            loginProtocolImg.setImageResource(R.mipmap.icon_check);
        }
        protocolChecked = !protocolChecked;
    }
}
