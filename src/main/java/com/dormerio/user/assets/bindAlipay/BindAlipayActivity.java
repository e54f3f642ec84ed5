/*
 * Screen where the user types an Alipay account and submits it to be bound. A text watcher makes
 * the submit button clickable and fully opaque only while the field holds text. Clicking sends the
 * trimmed text through ApiRequests2.bindAlipay and closes the screen when that request reports
 * success.
 */
package com.dormerio.user.assets.bindAlipay;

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

/**
 * 绑定支付宝
 */
public class BindAlipayActivity extends ExtraBaseActivity {
    @BindView(R.id.bind_alipay_edit)
    EditText bindAlipayEdit;
    @BindView(R.id.bind_alipay_btn_view)
    BtnView bindAlipayBtnView;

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
                // Checks the raw length, so a field holding only spaces still enables the button;
                // the trim in onViewClicked catches that case.
                if (s.length() > 0) {
                    bindAlipayBtnView.setClickable(true);
                    bindAlipayBtnView.setAlpha(1.0f);
                } else {
                    bindAlipayBtnView.setClickable(false);
                    bindAlipayBtnView.setAlpha(0.5f);
                }
            }
        });
    }

    @OnClick(R.id.bind_alipay_btn_view)
    public void onViewClicked() {
        // Trimmed before the check: an input of "  " becomes empty, so the toast asks for an
        // account and no request is sent.
        String alipay = bindAlipayEdit.getText().toString().trim();
        if (TextUtils.isEmpty(alipay)) {
            ToastUtil.show("请输入支付宝账号");
            return;
        }

        ApiRequests2.bindAlipay(alipay, new OnAPIListener() {
            @Override
            public void onSuccess() {
                // Only the success callback is handled here, and it closes the screen.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindalipay;
    }

    @Override
    public IExtraBasePresenter createPresenter() {
        // No presenter: the only request goes straight through ApiRequests2.
        return null;
    }
}
