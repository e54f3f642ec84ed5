/*
 * Lets the user enter a payment account twice, checks locally that both entries are filled and
 * identical, then sends the account to the server through RequestManager.bindAlipay. A progress
 * indicator covers the request. When the server answers with error code 0, a success toast is
 * shown and the user info is refreshed through ActionGuard before the screen finishes. Any other
 * code shows the server's message, and a network failure shows a network toast.
 */
package com.dormerio.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.base.bean.SimpleBean;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.d.ActionGuard;
import com.dormerio.d.LoginCallback;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.dormerio.widget.DoNotPasteEditText;

/**
 * 绑定支付宝
 */
public class BoundAlipayActivity extends BaseActivity {

    EditText accountEdit; // 支付宝账号
    /**
     * Second entry of the account, compared character for character with accountEdit before any
     * request is sent.
     */
    DoNotPasteEditText confirmEdit; // 确认账号

    /**
     * Set on each submit click and read later by bindAlipay, so the request sends the text as it
     * stood at click time.
     */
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

                // The three validation messages come from this array by index 0, 1 and 2, so the
                // resource must hold at least three entries.
                final String[] stringArray = res.getStringArray(R.array.bound_alipay);

                // Checks run in a fixed order: empty account, then empty confirmation, then
                // mismatch. equals is exact with no trimming, so "abc" and "abc " fail with
                // stringArray[2].
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showToast(stringArray[0]);
                } else if (TextUtils.isEmpty(confirm)) {
                    ToastUtil.showToast(stringArray[1]);
                } else if (!account.equals(confirm)) {
                    ToastUtil.showToast(stringArray[2]);
                } else {

                    // 显示进度条
                    showProgress(true);
                    bindAlipay();
                }
            }
        });

    }

    /**
     * 绑定支付宝
     */
    final void bindAlipay() {

        // The callback runs after the request returns and reads the account field captured by the
        // click handler.
        RequestManager.getInstance().bindAlipay(BoundAlipayActivity.this, account, new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                LogUtil.debug(logTag, "loadBoundAlipay onLoadSuccess:" + content);
                // Hidden before the content is examined, so the indicator is cleared on every
                // success-callback branch.
                showProgress(false);
                if (content == null) {
                    ToastUtil.showResText(R.string.server_error);
                } else {

                    SimpleBean details = JsonUtil.fromJson(SimpleBean.class, content);
                    if (details == null) {
                        ToastUtil.showResText(R.string.server_error);
                    } else {
                        switch (details.getError_code()) {
                            case 0: // 绑定成功
                                ToastUtil.showToast(res.getString(R.string.bound_alipay_success));

                                // The bound account is kept with the user's info (UserPrefs), so
                                // the info is reloaded (user/info) before the screen closes. The
                                // screen closes only on success. On any other code it stays open
                                // with the server's message shown.
                                ActionGuard.getInstance().refreshUserInfo(BoundAlipayActivity.this, new LoginCallback() {
                                    @Override
                                    public void onLoginSuccess() {
                                        // The screen finishes whether or not the refresh succeeds.
                                        BoundAlipayActivity.this.finish();
                                    }

                                    @Override
                                    public void onLoginFailure() {
                                        BoundAlipayActivity.this.finish();
                                    }
                                });
                                break;
                            default:
                                // Non-zero codes carry their own text from the server, which is
                                // shown as is.
                                ToastUtil.showToast(details.getError_message());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable t, String strMsg) {
                LogUtil.debug(logTag, "loadBoundAlipay onLoadFail:" + strMsg);
                // The progress indicator is also cleared on failure, so the user can submit again.
                showProgress(false);

                ToastUtil.showResText(R.string.bad_network); // 网络不可用
            }
        });
    }

}
