/*
 * Shows the first treasure-hunt newbie task and its state: 0 means not done, 1 means a reward can
 * be claimed and 2 means it has already been claimed. On start it first shows the state cached as
 * JSON under "newbietask_status". It then asks the server and, on error_code 0, replaces the cache
 * with the server's whole reply. The current state is kept as the treasure item's view tag. The
 * click handler reads that tag to open TreasureActivity, to send a claim through requestTreasure,
 * or to report that the reward was taken. A successful claim sets the view to 2 and patches the
 * cached JSON to match.
 */
package com.dormerio.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.d.HttpClient;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.dormerio.common.UrlConfig;
import com.dormerio.e.JsonParser;
import com.dormerio.e.Logger;
import com.dormerio.e.PrefsUtil;
import com.dormerio.e.ToastUtil;
import com.dormerio.entity.NewbieTaskStatusDetails;
import com.dormerio.entity.NewbieTaskStatusDetails.NewbieTaskStatusDetail;
import com.dormerio.entity.ResponseDetails;
import com.dormerio.widget.ItemView;

import java.util.HashMap;

/**
 * 新手任务界面
 */
public class NewbieTaskActivity extends BaseActivity {

	private ItemView treasureItem;// 首次夺宝项

	private TextView statusText;// treasureItem状态显示控件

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
		return R.layout.activity_newbie_task;
	}

	@Override
	protected void initPage() {
		setTitleText(R.string.newbie_task_title);

		initViews();
		loadStatus();// 从本地解析及从服务器获取状态信息
	}

	/**
	 * 根据状态数据更新treasureItem(首次夺宝)显示
	 */
	private void updateTreasureView(int status) {
		// The click handler reads the state only from this tag, so the tag is set before the
		// switch, even for a value the switch does not handle.
		treasureItem.setTag(status);

		statusText.setTextSize(12f);
		switch (status) {
		case 0:// 前往夺宝
			statusText.setText("+4集分宝");
			statusText.setTextColor(getResources().getColor(
					R.color.no_rebate_status));
			break;
		case 1:// 领取4集分宝
			statusText.setText("领取4集分宝");
			statusText.setTextColor(getResources().getColor(
					R.color.no_rebate_status));
			break;
		case 2:// 获取过了
			statusText.setText(getResources().getString(
					R.string.newbie_task_status_already_get));
			statusText.setTextColor(getResources().getColor(
					R.color.have_rebate_status));
			break;
		// Other values keep the text and color from the previous call.
		default:
			break;
		}
	}

	/**
	 * 提交夺宝任务请求
	 */
	final void requestTreasure(int type) {
		// The caller shows the loading view before calling this, and both callbacks hide it.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid",
				PrefsUtil.getString(NewbieTaskActivity.this, "user_uid"));
		// type is sent as a decimal string. The only caller passes 1, which is the claim.
		params.put("type", type + "");

		HttpClient.getInstance(this).post(UrlConfig.getNewbieTaskUrl(), params,
				new ResponseCallback() {

					@Override
					public void onLoadSuccess(int statusCode, String result) {
						showLoading(false);
						Logger.d(tag, "loadData onLoadSuccess:"
								+ result);
						if (!TextUtils.isEmpty(result)) {
							// Only error_code and error_message are used from the claim reply. The
							// new state is fixed at 2 instead of being read from the reply.
							ResponseDetails details = JsonParser.parse(
									ResponseDetails.class, result);
							if (details != null) {
								switch (details.getError_code()) {
								case 0:
									updateTreasureView(2);
									ToastUtil.show(details.getError_message());

									// 保存数据到本地
									{
										// The cached JSON is read, changed and written back
										// instead of rebuilt, so fields other than treasure_status
										// keep their stored values. Nothing is written if no cache
										// exists yet.
										String status = PrefsUtil.getString(
												NewbieTaskActivity.this,
												"newbietask_status");
										if (!TextUtils.isEmpty(status)) {
											NewbieTaskStatusDetails sDetails = JsonParser
													.parse(NewbieTaskStatusDetails.class,
															status);
											if (sDetails != null) {
												NewbieTaskStatusDetail sDetail = sDetails
														.getDetail();
												if (sDetail != null) {
													sDetail.setTreasure_status(2);
													String newStatus = JsonParser
															.toJson(sDetails);
													PrefsUtil
															.putString(
																	NewbieTaskActivity.this,
																	"newbietask_status",
																	newStatus);
												}
											}
										}
									}
									break;
								default:
									ToastUtil.show(details.getError_message());
									break;
								}
							}
						}
					}

					@Override
					public void onLoadFail(Throwable arg0, String result) {
						showLoading(false);
						ToastUtil.show(R.string.load_net_fail);
					}
				});
	}

	private void initViews() {
		treasureItem = (ItemView) findViewById(R.id.ntask_treasure_iv);
		treasureItem.setItem(R.drawable.ntask_treasure, "首次夺宝", "意外惊喜",
				true, 3);
		statusText = treasureItem.getDetailView();// 更新状态文本的引用
		// This sets the tag before the listener exists, so the Integer cast in onClick always
		// finds a value.
		updateTreasureView(0);// 初始化夺宝按钮状态

		treasureItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int type = (Integer) v.getTag();

				switch (type) {
				case 0:// 前往夺宝
					Intent intent = new Intent(NewbieTaskActivity.this,
							TreasureActivity.class);
					startActivity(intent);
					break;
				case 1:// 领取4集分宝
					showLoading(true);
					requestTreasure(1);
					break;
				case 2:// 获得奖品
					ToastUtil
							.show(getResources().getString(
									R.string.newbie_task_status_already_get));
					break;
				default:
					break;
				}
			}
		});
	}
	
	/**
	 * 从本地和接口加载状态数据
	 */
	private void loadStatus() {
		// The cached state is shown before the network reply arrives. For example, a reward that
		// was already claimed shows as claimed at once.
		String status = PrefsUtil.getString(this, "newbietask_status");
		if(!TextUtils.isEmpty(status)) {
			NewbieTaskStatusDetails details = 
					JsonParser.parse(NewbieTaskStatusDetails.class, status);
			if(details == null) return;
			
			NewbieTaskStatusDetail detail = details.getDetail();
			if(detail == null) return;
			
			bindDetail(detail);
		}
		
		showLoading(true);
		fetchStatus();
	}

	/**
	 * 从服务器请求状态信息
	 */
	private void fetchStatus() {
		RequestManager.getInstance().getNewbieTaskStatus(this,
				new ResponseCallback() {

					@Override
					public void onLoadSuccess(int statusCode, String result) {
						showLoading(false);
						Logger.d(tag, "loadData onLoadSuccess:"
								+ result);
						if (!TextUtils.isEmpty(result)) {
							NewbieTaskStatusDetails details = JsonParser.parse(
									NewbieTaskStatusDetails.class, result);
							if (details != null) {
								NewbieTaskStatusDetail detail = details
										.getDetail();
								if (detail != null) {
									switch (details.getError_code()) {
									case 0:
										// 保存数据到本地
										PrefsUtil
												.putString(
														NewbieTaskActivity.this,
														"newbietask_status",
														result);
										bindDetail(detail);
										break;
									default:
										ToastUtil.show(details
												.getError_message());
										break;
									}
								}
							}
						}
					}

					@Override
					public void onLoadFail(Throwable arg0, String result) {
						showLoading(false);
						ToastUtil.show(R.string.load_net_fail);
					}
				});
	}

	/**
	 * 绑定控件的显示状态
	 */
	private void bindDetail(NewbieTaskStatusDetail detail) {
		// Only treasure_status is used from the detail.
		updateTreasureView(detail.getTreasure_status());
	}
}
