package com.dormerio.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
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

				// Kept in a field so submitModify sends the value checked here. Nothing is
				// trimmed, so spaces count and the match with the confirm field is exact and
				// case-sensitive.
				alipayAccount = alipayInput.getText().toString();
				String confirmAccount = confirmInput.getText().toString();

				// R.array.alipay_msg must hold at least 3 entries, because indices 0 to 2 are
				// used.
				String msgs[] = resources.getStringArray(
						R.array.alipay_msg);// 提示信息

				// 检查输入...
				if (TextUtils.isEmpty(alipayAccount)) {
					// 支付宝账号为空
					ToastUtil.show(msgs[0]);
				} else if (TextUtils.isEmpty(confirmAccount)) {
					// 确认账号为空
					ToastUtil.show(msgs[1]);
				} else if (!alipayAccount.equals(confirmAccount)) {
					// 两次输入不一致
					ToastUtil.show(msgs[2]);
				} else {
					// 提交修改
					showLoading(true);
					// The loading indicator is hidden in every callback of submitModify.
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
						Logger.d(tag, "loadModifyAlipay onLoadSuccess:"
								+ result);
						showLoading(false);
						if (result == null) {
							ToastUtil.show(R.string.load_server_fail);
						} else {
							ResponseDetails details = JsonParser.parse(
									ResponseDetails.class, result);

							if (details == null) {
								ToastUtil.show(R.string.load_server_fail);
							} else {
								switch (details.getError_code()) {
								case 0:
									// On success error_message carries the account, which is saved
									// as "user_alipay" and shown by JifenbaoActivity. Setting 1
									// makes JifenbaoActivity show the notice instead of opening
									// this screen again.
									PrefsUtil.putInt(ModifyAlipayActivity.this,
											"can_modify_alipay", 1);
									PrefsUtil.putString(ModifyAlipayActivity.this,
											"user_alipay",
											details.getError_message());
									ToastUtil.show(resources.getString(
											R.string.modify_alipay_success));
									finish();
									break;
								case 14:
									// 此错误码下不允许再修改支付宝
									ToastUtil.show(details.getError_message());
									// The same lock as on success, but "user_alipay" is left
									// unchanged.
									PrefsUtil.putInt(ModifyAlipayActivity.this,
											"can_modify_alipay", 1);
									finish();
									break;
								// Other codes keep the screen open so the user can retry.
								default:
									ToastUtil.show(details.getError_message());
									break;
								}
							}
						}
					}

					@Override
					public void onLoadFail(Throwable arg0, String result) {
						Logger.d(tag, "loadModifyAlipay onLoadFail:"
								+ result);
						showLoading(false);
						ToastUtil.show(R.string.load_net_fail);
					}
				});
	}
}
