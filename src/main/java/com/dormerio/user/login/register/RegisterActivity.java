/*
 * Registration screen that collects a phone number, an SMS code and a password typed twice, then
 * hands them to a RegisterPresenter. Text watchers switch the send-code and register buttons
 * between enabled and dimmed states as the user types. The two protocol phrases in the agreement
 * text become links to web pages. Each click handler checks the input locally, shows a toast for
 * the first problem it finds, and only then calls the presenter, which answers through
 * startCountdown.
 */
package com.dormerio.user.login.register;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.SmsCodeCountdown;
import com.base.util.KeyboardUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.base.interfaces.IBasePresenter;
import com.base.widget.BtnView;
import com.base.widget.InputEditView;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.WebUrls;

public class RegisterActivity extends ExtraBaseActivity implements IRegisterContract.View {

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
     * Starts unchecked, so registration is refused until the user taps the protocol image once;
     * checkClick flips it and btnClick reads it.
     */
    private boolean protocolChecked = false;//协议是否同意

    /**
     * newPresenter passes this activity to the presenter as the contract's view, and the click
     * handlers later cast the stored presenter back to IRegisterPresenter.
     */
    @Override
    public IBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getBackgroundColor() {
        return android.R.color.white;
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
                // The send-code button is enabled only when the field holds exactly 11 characters:
                // typing the 11th turns it to the button color and makes it clickable, while going
                // back to 10 or on to 12 dims it and blocks clicks. Only the length is compared.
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
                // Only the repeat-password field drives the register button: any non-empty text
                // shows it at full opacity and clickable, and empty text shows it at half opacity
                // and blocked. The other fields are checked when the button is clicked.
                if (s.length() > 0) {
                    btnView.setClickable(true);
                    btnView.setAlpha(1f);
                } else {
                    btnView.setAlpha(0.5f);
                    btnView.setClickable(false);
                }
            }
        });

        // LinkBuilder looks for this exact text inside registerProtocolTxt and makes that span
        // clickable, in bold and in the given color.
        Link userProtocolLink = new Link("《用户协议》");
        userProtocolLink.setTextColor(Color.parseColor("#F34A45")).setBold(true).setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String s) {
                openH5(WebUrls.userProtocolUrl());
            }
        });

        Link privacyProtocolLink = new Link("《隐私政策》");
        privacyProtocolLink.setTextColor(Color.parseColor("#F34A45")).setBold(true).setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String s) {
                openH5(WebUrls.privacyProtocolUrl());
            }
        });

        LinkBuilder.on(registerProtocolTxt).addLink(userProtocolLink).addLink(privacyProtocolLink).build();
    }

    @Override
    public void startCountdown() {
        // Hands the send-code button to SmsCodeCountdown, which runs the countdown on it.
        SmsCodeCountdown.startCountdown(codeBtnView);
    }

    @OnClick(R.id.code_btn_view)
    void codeBtnClick() {
        // The number is trimmed before the empty check, so a field holding only spaces counts as
        // empty and no request is sent.
        String phone = mobileInputEditView.getInputEdit().getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号码");
            return;
        }

        ((IRegisterContract.IRegisterPresenter) presenter).sendCode(phone);
    }

    @OnClick(R.id.register_btn_view)
    void btnClick() {
        // The keyboard is hidden before any check, so it is dismissed even when validation stops
        // with a toast.
        KeyboardUtil.hideSoftInputInActivity(activity);
        // The checks run in a fixed order (protocol, phone, code, password, repeat, match), and
        // the first failure shows its toast and returns, so each click shows at most one message.
        if (!protocolChecked) {
            ToastUtil.showResText(R.string.protocol_check_tip);
            return;
        }

        String phone = mobileInputEditView.getInputEdit().getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showResText(R.string.edit_hint_login_phone);
            return;
        }

        String code = codeInputEditView.getInputEdit().getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showResText(R.string.edit_hint_login_code);
            return;
        }

        String password = passwordInputEditView.getInputEdit().getText().toString();
        String againPassword =againPasswordInputEditView.getInputEdit().getText().toString();

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showResText(R.string.edit_hint_login_pwd);
            return;
        }

        if (TextUtils.isEmpty(againPassword)) {
            ToastUtil.showResText(R.string.edit_hint_login_pwd_again);
            return;
        }

        // Example: 'abc123' and 'abc124' stop here with the mismatch toast; only equal strings
        // reach the presenter, which receives the first one.
        if (!password.equals(againPassword)) {
            ToastUtil.showResText(R.string.edit_password_differ);
            return;
        }

        ((IRegisterContract.IRegisterPresenter) presenter).register(phone, code, password);
    }

    @OnClick(R.id.register_protocol_img)
    void checkClick() {
        // The icon is set for the new state before the flag flips: from false the checked icon is
        // shown and the flag becomes true, and the next tap reverses both.
        if (protocolChecked) {
            registerProtocolImg.setImageResource(R.mipmap.icon_uncheck);
        } else {
            registerProtocolImg.setImageResource(R.mipmap.icon_check);
        }

        protocolChecked = !protocolChecked;
    }

    public IRegisterContract.IRegisterPresenter newPresenter() {
        return new RegisterPresenter(this);
    }
}
