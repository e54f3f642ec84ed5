/*
 * Screen where a user enters a mobile number, an SMS code and a password twice to bind the phone.
 * init wires text watchers that enable the code button and the submit button as the fields fill
 * in. The click handlers validate the input and hand it to the presenter. The presenter then calls
 * back startCountdown after a code request succeeds, or finishes the screen after a successful
 * bind. Field lookup and click dispatch are set up by BindPhoneActivity_ViewBinding.
 */
package com.dormerio.user.login.bindPhone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.interfaces.IBasePresenter;
import com.base.util.KeyboardUtil;
import com.base.util.LogUtil;
import com.base.util.SmsCodeCountdown;
import com.base.util.ToastUtil;
import com.base.widget.BtnView;
import com.base.widget.InputEditView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.WebUrls;

/**
 * 手机绑定页
 */
public class BindPhoneActivity extends ExtraBaseActivity implements IBindPhoneContract.View {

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
    @BindView(R.id.navbar_back)
    ImageView navbarBack;
    @BindView(R.id.navbar_skip_txt)
    TextView navbarSkipTxt;

    /**
     * Builds a new BindPhonePresenter bound to this view on every call rather than returning a
     * cached one.
     */
    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    public IBindPhoneContract.Presenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_bind_phone;
    }

    @Override
    protected int getNavBarLayoutId() {
        return R.layout.navbar_bind_phone;
    }

    @Override
    protected int getBackgroundColor(){
        return android.R.color.white;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Keeps the soft keyboard shown on entry and resizes the layout around it, so the form and
        // buttons stay visible while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With a launch type of 1, the back arrow is swapped for the skip text, and onViewClicked
        // then simply finishes the screen.
        if (getActivityParam().getType() == 1) {
            navbarBack.setVisibility(View.GONE);
            navbarSkipTxt.setVisibility(View.VISIBLE);
        }
        mobileInputEditView.getInputEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code button is styled active and made clickable only at exactly 11
                // characters, with no content check beyond the length. For example, 10 or 12
                // characters grey it out and make it unclickable.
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
                LogUtil.info(tag, "s:" + s);
                // Only the confirm-password field drives the submit button. Any text there makes
                // it fully opaque and clickable, while clearing it dims it to half alpha and
                // disables it. The other fields are checked in btnClick instead.
                if (s.length() > 0) {
                    btnView.setClickable(true);
                    btnView.setAlpha(1);
                } else {
                    btnView.setAlpha(0.5f);
                    btnView.setClickable(false);
                }
            }
        });

    }

    @OnClick(R.id.navbar_skip_txt)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.code_btn_view)
    void codeBtnClick() {
        // The number is trimmed, so input made only of spaces counts as empty. A non-empty number
        // is sent without further checks, and the countdown starts only when the presenter reports
        // success.
        String mobile = mobileInputEditView.getInputEdit().getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        ((IBindPhoneContract.Presenter) presenter).requestCode(mobile);
    }


    @OnClick(R.id.register_btn_view)
    void btnClick() {
        // Hides the keyboard first, whether or not the validation below passes.
        KeyboardUtil.hideSoftInputInActivity(activity);
        // Checks run in form order and stop at the first failure with its hint toast: mobile,
        // code, password, confirmation, then equality. Unlike in codeBtnClick these values are not
        // trimmed, so whitespace-only input passes the emptiness checks.
        String mobile = mobileInputEditView.getInputEdit().getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showResText(R.string.edit_hint_login_phone);
            return;
        }
        String code = codeInputEditView.getInputEdit().getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showResText(R.string.edit_hint_login_code);
            return;
        }

        String password = passwordInputEditView.getInputEdit().getText().toString();
        String againPassword = againPasswordInputEditView.getInputEdit().getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showResText(R.string.edit_hint_login_pwd);
            return;
        }
        if (TextUtils.isEmpty(againPassword)) {
            ToastUtil.showResText(R.string.edit_hint_login_pwd_again);
            return;
        }
        // This is an exact, case-sensitive match, and only the first password is passed on to the
        // presenter.
        if (!password.equals(againPassword)) {
            ToastUtil.showResText(R.string.edit_password_differ);
            return;
        }
        ((IBindPhoneContract.Presenter) presenter).bindPhone(mobile,code,password);
    }

    @OnClick(R.id.register_protocol_layout)
    void protocolClick() {
        // Opens the URL from WebUrls.userProtocolUrl through the base class's openH5.
        openH5(WebUrls.userProtocolUrl());
    }

    @Override
    public void startCountdown() {
        // Called by the presenter once a code request succeeds; SmsCodeCountdown then runs its
        // countdown on the code button.
        SmsCodeCountdown.startCountdown(codeBtnView);
    }
}
