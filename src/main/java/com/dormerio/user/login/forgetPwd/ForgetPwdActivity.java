/*
 * Runs the forgot-password screen. The user types a phone number, requests an SMS code, enters the
 * code and a new password twice, ticks the protocol box and submits. The activity checks the input
 * itself and passes valid requests to the presenter, which calls back startCountdown after a code
 * is sent and onResetSuccess after a reset. The only state kept here is protocolChecked, which the
 * check image toggles and the submit handler reads.
 */
package com.dormerio.user.login.forgetPwd;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.KeyboardUtil;
import com.base.util.LogUtil;
import com.base.util.SmsCodeCountdown;
import com.base.util.ToastUtil;
import com.base.widget.BtnView;
import com.base.widget.InputEditView;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.WebUrls;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends ExtraBaseActivity implements IForgetPwdContract.View {

    @BindView(R.id.register_mobile_input_edit_view)
    InputEditView mobileInputEditView;

    @BindView(R.id.code_btn_view)
    BtnView codeBtnView;

    @BindView(R.id.register_code_input_edit_view)
    InputEditView codeInputEditView;

    @BindView(R.id.register_password_input_edit_view)
    InputEditView passwordInputEditView;

    @BindView(R.id.register_again_password_input_edit_view)
    InputEditView againPasswordInputEditView;

    @BindView(R.id.register_btn_view)
    BtnView btnView;

    @BindView(R.id.register_protocol_txt)
    TextView registerProtocolTxt;

    @BindView(R.id.register_protocol_img)
    ImageView registerProtocolImg;

    /**
     * Starts false, so every submit is refused until the check image has been tapped an odd number
     * of times.
     */
    private boolean protocolChecked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected int getBackgroundColor() {
        return android.R.color.white;
    }

    /**
     * The presenter keeps this activity as its View, and that is how startCountdown and
     * onResetSuccess reach it.
     */
    @Override
    public IForgetPwdContract.Presenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mobileInputEditView.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code button is live only while the phone field holds exactly 11 characters.
                // Typing the 11th gives it the button colour and makes it clickable; a 12th
                // character or a deletion turns it back to the hint colour and makes it
                // unclickable.
                if (s.length() == 11) {
                    codeBtnView.setTextColor(getResources().getColor(R.color.color_btn));
                    codeBtnView.setStrokeColor(getResources().getColor(R.color.color_btn));
                    codeBtnView.setClickable(true);
                } else {
                    codeBtnView.setTextColor(getResources().getColor(R.color.color_edit_hint));
                    codeBtnView.setStrokeColor(getResources().getColor(R.color.color_edit_hint));
                    codeBtnView.setClickable(false);
                }
            }
        });
        againPasswordInputEditView.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.info(tag, "s:" + s.length());
                // The submit button follows only the confirm-password field: any text gives full
                // opacity and clickable, empty gives half opacity and unclickable. Every other
                // field is checked later, in btnClick.
                if (s.length() > 0) {
                    btnView.setClickable(true);
                    btnView.setAlpha(1);
                } else {
                    btnView.setClickable(false);
                    btnView.setAlpha(0.5f);
                }
            }
        });

        // LinkBuilder styles these two exact phrases inside registerProtocolTxt in the given
        // colour and bold. Each phrase opens its own WebUrls page through openH5 when tapped.
        Link l1 = new Link("《用户协议》");
        l1.setTextColor(Color.parseColor("#F34A45"))
                .setBold(true)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String s) {
                        openH5(WebUrls.userProtocolUrl());
                    }
                });
        Link l2 = new Link("《隐私政策》");
        l2.setTextColor(Color.parseColor("#F34A45"))
                .setBold(true)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String s) {
                        openH5(WebUrls.privacyProtocolUrl());
                    }
                });

        LinkBuilder.on(registerProtocolTxt)
                .addLink(l1)
                .addLink(l2)
                .build();
    }

    @OnClick(R.id.code_btn_view)
    void codeBtnClick() {
        // The phone is trimmed before the empty check, so a field holding only spaces gets the
        // toast. Otherwise the presenter sends the code, and the countdown starts only if that
        // request succeeds.
        String phone = mobileInputEditView.getInputEdit().getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        ((IForgetPwdContract.Presenter) presenter).sendCode(phone);
    }

    @OnClick(R.id.register_btn_view)
    void btnClick() {
        // The checks run in a fixed order, and each failure shows one toast and stops: protocol,
        // phone, code, password, confirmation, then whether the two passwords match. With the box
        // unchecked and every field empty, only the protocol tip appears.
        KeyboardUtil.hideSoftInputInActivity(activity);
        if (!protocolChecked) {
            ToastUtil.showResText(R.string.protocol_check_tip);
            return;
        }
        String phone = mobileInputEditView.getInputEdit().getText().toString();
        if (TextUtils.isEmpty(phone)) {//没有手机号
            ToastUtil.showResText(R.string.edit_hint_login_phone);
            return;
        }
        String code = codeInputEditView.getInputEdit().getText().toString();
        if (TextUtils.isEmpty(code)) {//没有验证码
            ToastUtil.showResText(R.string.edit_hint_login_code);
            return;
        }
        String password = passwordInputEditView.getInputEdit().getText().toString();
        String againPassword = againPasswordInputEditView.getInputEdit().getText().toString();
        if (TextUtils.isEmpty(password)) {//没设置密码
            ToastUtil.showResText(R.string.edit_hint_login_pwd);
            return;
        }
        if (TextUtils.isEmpty(againPassword)) {//没设置确认密码
            ToastUtil.showResText(R.string.edit_hint_login_pwd_again);
            return;
        }
        // Both passwords are compared exactly, with no trimming. "abc" and "abc " count as
        // different.
        if (!password.equals(againPassword)) {//2次密码不一致
            ToastUtil.showResText(R.string.edit_password_differ);
            return;
        }
        ((IForgetPwdContract.Presenter) presenter).resetPassword(phone, code, password);
    }


    @OnClick(R.id.register_protocol_img)
    void checkClick() {
        // The icon is chosen from the value before the flip, so after this method icon_check means
        // protocolChecked is true.
        if (protocolChecked) {
            registerProtocolImg.setImageResource(R.mipmap.icon_uncheck);
        } else {
            registerProtocolImg.setImageResource(R.mipmap.icon_check);
        }
        protocolChecked = !protocolChecked;
    }


    @Override
    public void startCountdown() {
        SmsCodeCountdown.startCountdown(codeBtnView);
    }

    @Override
    public void onResetSuccess() {
        // Hands result code 100 to the calling screen before this activity closes.
        setResult(100);
        finish();
    }
}
