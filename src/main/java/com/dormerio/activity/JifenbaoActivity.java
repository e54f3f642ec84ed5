/*
 * Shows the user's Alipay account and links to binding or changing it, to withdrawing and to the
 * income and expense detail. The account row picks its target from two stored values. With no
 * account in UserPrefs it opens BoundAlipayActivity. With an account, it opens
 * ModifyAlipayActivity while "can_modify_alipay" reads 0, and shows AlipayModifyNotice otherwise.
 * Tapping the account text copies it to the clipboard, and onStart reads UserPrefs again so that a
 * change made on the bind or modify screen appears when the user returns.
 */
package com.dormerio.activity;

import android.content.Intent;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.util.SpUtil;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.e.AlipayModifyNotice;
import com.dormerio.user.assets.withdraw.WithdrawActivity;

public class JifenbaoActivity extends BaseActivity {

	private LinearLayout bindAlipayLayout;// 绑定支付宝布局
	private LinearLayout withdrawLayout;// 提现布局
	private LinearLayout inExDetailLayout;// 收支明细布局

	TextView alipayText;
	private ImageView alipayArrow;// 箭头指示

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
		return R.layout.activity_jifenbao;
	}

	@Override
	protected void initPage() {
		setTitleText(R.string.jifenbao);
		initViews();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		bindAlipayLayout = (LinearLayout) findViewById(R.id.ljfb_bindalipay_ll);
		bindAlipayLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(UserPrefs.getInstance().getAlipay())) {
					Intent intent = new Intent(JifenbaoActivity.this,
							BoundAlipayActivity.class);
					startActivity(intent);
				} else {
					// ModifyAlipayActivity writes 1 to this key after a successful change or after
					// error code 14, so from then on this row shows the notice instead of the
					// modify screen.
					if (SpUtil.getIntOrZero("can_modify_alipay") == 0) {
						Intent intent = new Intent(JifenbaoActivity.this,
								ModifyAlipayActivity.class);
						startActivity(intent);
					} else {
						AlipayModifyNotice.show(JifenbaoActivity.this);
					}
				}
			}
		});

		alipayText = (TextView) findViewById(R.id.ljfb_alipay_tv);
		String user_alipay = UserPrefs.getInstance().getAlipay();
		alipayText.setText(user_alipay);
		alipayText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text is read when the user taps, so the copied value is whatever onStart
				// last put in the view, not the value read at creation.
				ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				cmb.setText(alipayText.getText().toString());
				ToastUtil.showToast("支付宝已复制到黏贴板");
			}
		});

		alipayArrow = (ImageView) findViewById(R.id.ljfb_alipay_next_iv);
		// The arrow shows only while no account is stored. It is set here from the value read at
		// creation; onStart refreshes it together with the text.
		if (TextUtils.isEmpty(user_alipay)) {
			alipayArrow.setVisibility(View.VISIBLE);
		} else {
			alipayArrow.setVisibility(View.GONE);
		}

		withdrawLayout = (LinearLayout) findViewById(R.id.ljfb_withdraw_ll);
		withdrawLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(JifenbaoActivity.this,
						WithdrawActivity.class);
				startActivity(intent);
			}
		});

		inExDetailLayout = (LinearLayout) findViewById(R.id.ljfb_inex_detail_ll);
		inExDetailLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(JifenbaoActivity.this,
						InExDetailActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on each return to this screen, so an account bound or changed on another screen is
		// shown without recreating the activity.
		alipayText.setText(UserPrefs.getInstance().getAlipay());// 更新支付宝账号
		alipayArrow.setVisibility(TextUtils.isEmpty(UserPrefs.getInstance().getAlipay()) ? View.VISIBLE : View.GONE);
	}

}
