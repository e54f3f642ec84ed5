/*
 * Lists the user's messages, fetched from the server page by page and appended to one list that
 * MessageListAdapter shares. initPage shows the loading view and requests the first page, and the
 * list's load-more callback requests the later pages. The adapter holds the current page number
 * and a loading flag. The flag keeps one request in flight at a time, and the page number advances
 * only after a full page arrives.
 */
package com.dormerio.activity;

import com.dormerio.R;
import com.dormerio.a.MessageListAdapter;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.dormerio.entity.MessageDetails;
import com.dormerio.entity.MessageDetails.MessageDetail;
import com.dormerio.widget.pullrefreshlistview.PullRefreshGotoTopListView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */
public class MessageActivity extends BaseActivity {

	PullRefreshGotoTopListView messageList;

	MessageListAdapter adapter;
	List<MessageDetail> messages;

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
		return R.layout.activity_message;
	}

	@Override
	protected void initPage() {
		setTitleText(R.string.message);

		initViews();
		showLoading(true);
		loadMessages();
	}

	private void initViews() {
		messageList = (PullRefreshGotoTopListView) findViewById(R.id.mes_list);

		messages = new ArrayList<MessageDetail>();

		adapter = new MessageListAdapter(this, messages);
		messageList.setAdapter(adapter);

		// Pull-to-refresh stays off and onRefresh does nothing. The footer is turned on only after
		// the first successful load.
		messageList.setPullRefreshHeader(false);
		messageList.setPullRefreshFooter(false);
		messageList.setGotoTopEnabled(true, 4);
		messageList.setAutoLoadMore(true, 10);

		messageList.setGotoTopListviewListener(new PullRefreshListener() {

			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				// Both callbacks of loadMessages clear this flag, so a failed request does not
				// block later load-more attempts.
				if (!adapter.isLoading()) {
					adapter.setLoading(true);
					loadMessages();
				}
			}
		});
	}

	/**
	 * 从服务器加载消息
	 */
	final void loadMessages() {
		RequestManager.getInstance().getMessages(this, adapter.getPage(),
				new ResponseCallback() {

					@Override
					public void onLoadSuccess(int statusCode, String result) {
						LogUtil.debug(tag, "loadData onLoadSuccess:"
								+ result);
						showLoading(false);
						messageList.setPullRefreshFooter(true);
						adapter.setLoading(false);

						if (result == null) {
							ToastUtil.showResText(R.string.load_server_fail);
							LogUtil.debug(tag, "content == null");
						} else {
							MessageDetails details = JsonUtil.fromJson(
									MessageDetails.class, result);

							if (details == null) {
								ToastUtil.showResText(R.string.load_server_fail);
								LogUtil.debug(tag, "testDetails == null");
							} else {
								switch (details.getError_code()) {
								case 0:
									List<MessageDetail> detailList = details
											.getDetail();

									if (detailList != null) {
										for (int i = 0; i < detailList.size(); i++) {
											MessageDetail detail = detailList
													.get(i);
											if (detail != null) {
												// Items are only appended, so earlier pages stay in
												// the list. Null entries from the server are
												// skipped.
												messages.add(detail);
											}
										}

										// Ten is taken as the page size. For example, 10 items on
										// page 0 move the adapter to page 1, while 7 items mark
										// the end of the list and leave the page unchanged.
										if (detailList.size() < 10) {
											messageList.setNoMoreData();
										} else {
											adapter.setPage(adapter.getPage() + 1);
										}
									}

									adapter.notifyDataSetChanged();
									break;
								// Any nonzero error_code shows the server's message and leaves
								// both the page number and the list as they were.
								default:
									ToastUtil.showToast(details.getError_message());
									break;
								}
							}
						}
					}

					@Override
					public void onLoadFail(Throwable arg0, String result) {
						LogUtil.debug(tag, "loadData onLoadFail:"
								+ result);
						showLoading(false);
						adapter.setLoading(false);
						
						ToastUtil.showResText(R.string.load_net_fail);
					}
				});
	}

}
