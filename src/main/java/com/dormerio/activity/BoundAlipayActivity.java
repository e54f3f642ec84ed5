package com.dormerio.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dormerio.R;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.dormerio.e.JsonParser;
import com.dormerio.e.Logger;
import com.dormerio.e.PrefsUtil;
import com.dormerio.e.ToastUtil;
import com.dormerio.entity.ResponseDetails;
import com.dormerio.widget.DoNotPasteEditText;

/**
 * 绑定支付宝
 */
public class BoundAlipayActivity extends BaseActivity {

    EditText accountEdit; // 支付宝账号
    DoNotPasteEditText confirmEdit; // 确认账号

    String account; // 支付宝账号

    private Button submitButton;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bound_alipay;
    }


    @Override
    protected void init() {
        setTitleRes(R.string.bound_alipay);

        // 初始化view
        initViews();
    }

    private void initViews() {

        accountEdit = (EditText) findViewById(R.id.bound_alipay_account_edit);
        confirmEdit = (DoNotPasteEditText) findViewById(R.id.bound_alipay_confirm_edit);

        submitButton = (Button) findViewById(R.id.bound_alipay_submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                account = accountEdit.getText().toString();

                String confirm = confirmEdit.getText().toString();

                // The validation messages come from this array by position: 0 for an empty
                // account, 1 for an empty confirmation, 2 for a mismatch. The array needs at least
                // three entries.
                final String[] stringArray = res.getStringArray(R.array.bound_alipay);

                if (TextUtils.isEmpty(account)) {
                    ToastUtil.show(stringArray[0]);
                } else if (TextUtils.isEmpty(confirm)) {
                    ToastUtil.show(stringArray[1]);
                } else if (!account.equals(confirm)) {
                    ToastUtil.show(stringArray[2]);
                } else {

                    // 显示进度条
                    showProgress(true);
                    // bindAlipay sends the account field, so it must be set, as it is above,
                    // before this call.
                    bindAlipay();
                }
            }
        });

    }

    /**
     * 绑定支付宝
     */
    final void bindAlipay() {

        RequestManager.getInstance().bindAlipay(BoundAlipayActivity.this, account, new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                Logger.d(logTag, "loadBoundAlipay onLoadSuccess:" + content);
                // The progress bar is hidden before any parsing, so every branch below, including
                // the error toasts, leaves it hidden.
                showProgress(false);
                if (content == null) {
                    ToastUtil.showRes(R.string.server_error);
                } else {

                    ResponseDetails details = JsonParser.parse(ResponseDetails.class, content);
                    if (details == null) {
                        ToastUtil.showRes(R.string.server_error);
                    } else {
                        switch (details.getError_code()) {
                            case 0: // 绑定成功
                                // On code 0 the value saved under "user_alipay" is the server's
                                // error_message field, not the text the user typed.
                                PrefsUtil.putString(BoundAlipayActivity.this, "user_alipay", details.getError_message());
                                ToastUtil.show(res.getString(R.string.bound_alipay_success));

                                // The screen closes only on success. On any other code it stays
                                // open with the server's message shown.
                                BoundAlipayActivity.this.finish();
                                break;
                            default:
                                ToastUtil.show(details.getError_message());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable t, String strMsg) {
                Logger.d(logTag, "loadBoundAlipay onLoadFail:" + strMsg);
                showProgress(false);

                ToastUtil.showRes(R.string.network_unavailable); // 网络不可用
            }
        });
    }

}
