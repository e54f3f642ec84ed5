/*
 * Lets the user type a new Alipay account twice and submits it when both entries are non-empty and
 * equal. The validation messages come from the alipay_msg string array by position, so that array
 * needs at least three entries. The server's reply decides what happens next. Error codes 0 and 14
 * both set "can_modify_alipay" to 1, which JifenbaoActivity reads to stop offering this screen,
 * and then close the screen. Other codes and network failures keep it open so the user can try
 * again.
 */
package com.dormerio.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.base.bean.SimpleBean;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.SpUtil;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.d.ActionGuard;
import com.dormerio.d.LoginCallback;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.dormerio.widget.DoNotPasteEditText;

/**
 * 修改支付宝账号界面
 */
public class ModifyAlipayActivity extends BaseActivity {

	EditText alipayInput;// 支付宝输入框
	DoNotPasteEditText confirmInput;// 确认输入框

	private Button submitButton;// 提交按钮
	String alipayAccount;

	@Override
	protected boolean isTitleBarEnabled() {
		return true;
	}

	@Override
	protected boolean isBackEnabled() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_modify_alipay;
	}

	@Override
	protected void initPage() {
		setTitleText(R.string.modify_alipay_title);

		initViews();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		alipayInput = (EditText) findViewById(R.id.alep_alipay_input_et);
		confirmInput = (DoNotPasteEditText) findViewById(R.id.alep_confirm_input_et);

		submitButton = (Button) findViewById(R.id.alep_btn);
		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Kept in a field because submitModify sends this value instead of reading the
				// input itself. The second entry is used only for the comparison.
				alipayAccount = alipayInput.getText().toString();
				String confirmAccount = confirmInput.getText().toString();

				// The checks run in order and only the first failure is shown. For example, with
				// both fields empty only msgs[0] appears.
				String msgs[] = resources.getStringArray(
						R.array.alipay_msg);// 提示信息

				// 检查输入...
				if (TextUtils.isEmpty(alipayAccount)) {
					// 支付宝账号为空
					ToastUtil.showToast(msgs[0]);
				} else if (TextUtils.isEmpty(confirmAccount)) {
					// 确认账号为空
					ToastUtil.showToast(msgs[1]);
				} else if (!alipayAccount.equals(confirmAccount)) {
					// 两次输入不一致
					ToastUtil.showToast(msgs[2]);
				} else {
					// 提交修改
					showLoading(true);
					submitModify();
				}
			}
		});
	}

	/**
	 * 提交修改
	 */
	final void submitModify() {
		RequestManager.getInstance().modifyAlipay(this, alipayAccount,
				new ResponseCallback() {

					@Override
					public void onLoadSuccess(int statusCode, String result) {
						LogUtil.debug(tag, "loadModifyAlipay onLoadSuccess:"
								+ result);
						// The loading view is hidden before parsing, so every outcome below leaves
						// the screen usable. That includes a null reply and a null parse result,
						// which are both shown as server_error.
						showLoading(false);
						if (result == null) {
							ToastUtil.showResText(R.string.server_error);
						} else {
							SimpleBean details = JsonUtil.fromJson(
									SimpleBean.class, result);

							if (details == null) {
								ToastUtil.showResText(R.string.server_error);
							} else {
								switch (details.getError_code()) {
								case 0:
									// Setting 1 makes JifenbaoActivity show the notice instead of
									// opening this screen again. The new account is kept with the
									// user's info (UserPrefs), shown by JifenbaoActivity, so the
									// info is reloaded (user/info) before the screen closes.
									SpUtil.putInt("can_modify_alipay", 1);
									ToastUtil.showToast(resources.getString(
											R.string.modify_alipay_success));
									// finish is called from both callbacks, so the screen closes
									// once the refresh ends, whether or not the refresh succeeds.
									ActionGuard.getInstance().refreshUserInfo(ModifyAlipayActivity.this, new LoginCallback() {
										@Override
										public void onLoginSuccess() {
											finish();
										}

										@Override
										public void onLoginFailure() {
											finish();
										}
									});
									break;
								case 14:
									// 此错误码下不允许再修改支付宝
									ToastUtil.showToast(details.getError_message());
									// The same lock as on success, but the account is left
									// unchanged.
									SpUtil.putInt("can_modify_alipay", 1);
									finish();
									break;
								// Other error codes leave the flag untouched and keep the screen
								// open with the user's input.
								default:
									ToastUtil.showToast(details.getError_message());
									break;
								}
							}
						}
					}

					@Override
					public void onLoadFail(Throwable arg0, String result) {
						LogUtil.debug(tag, "loadModifyAlipay onLoadFail:"
								+ result);
						showLoading(false);
						ToastUtil.showResText(R.string.bad_network);
					}
				});
	}
}
