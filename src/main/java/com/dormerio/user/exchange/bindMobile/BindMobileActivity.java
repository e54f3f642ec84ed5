/*
 * Lets the user enter a phone number and submit it through ApiRequests2.bindMobile, then closes
 * the screen once the request reports success. init attaches a text watcher that dims and disables
 * the submit button while the field is empty. The click handler trims the input and checks it
 * again before sending, so input made only of spaces shows a toast instead of sending a request.
 */
package com.dormerio.user.exchange.bindMobile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.interfaces.IBasePresenter;
import com.base.util.ToastUtil;
import com.base.widget.BtnView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.OnAPIListener;

public class BindMobileActivity extends ExtraBaseActivity {

    @BindView(R.id.bind_alipay_edit)
    EditText bindAlipayEdit;
    @BindView(R.id.bind_alipay_btn_view)
    BtnView bindAlipayBtnView;

    /**
     * No presenter is built for this screen, and providePresenter passes this null result on.
     */
    public IExtraBasePresenter createPresenter() {
        return null;
    }

    public IBasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindmobile;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        bindAlipayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length check counts untrimmed text, so a single space enables the button;
                // the trimmed check in onViewClicked catches that case.
                if (s.length() > 0) {
                    bindAlipayBtnView.setClickable(true);
                    bindAlipayBtnView.setAlpha(1f);
                } else {
                    bindAlipayBtnView.setAlpha(0.5f);
                    bindAlipayBtnView.setClickable(false);
                }
            }
        });
    }


    @OnClick(R.id.bind_alipay_btn_view)
    public void onViewClicked() {
        String alipay = bindAlipayEdit.getText().toString().trim();
        if (TextUtils.isEmpty(alipay)) {
            ToastUtil.show("请输入充值手机号");
            return;
        }

        // Only the success callback is handled here, and it finishes the activity.
        ApiRequests2.bindMobile(alipay, new OnAPIListener() {
            @Override
            public void onSuccess() {
                finish();
            }
        });
    }
}
