/*
 * Hosts the invite screen: a web page loaded from the invite status URL, a scrolling notice ticker
 * and a share panel. On init it starts the page load and asks the presenter for invite status, and
 * the presenter answers through statusSuccess, which fills or hides the ticker. A code entered in
 * the input dialog goes from its confirm button to the presenter. When the server accepts the
 * code, actionSuccess closes the dialog.
 */
package com.dormerio.user.invite;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.interfaces.IBasePresenter;
import com.base.util.DensityUtil;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.bean.InviteStatusData;
import com.dormerio.common.bean.NoticeInfo;
import com.dormerio.common.webview.CommonWebView;
import com.dormerio.common.webview.CommonWebViewClient;
import com.dormerio.user.invite.detail.InviteDetailActivity;
import com.dormerio.widget.VerticalTextview;

import java.util.List;

/**
 * 邀请码
 */

public class InviteActivity extends ExtraBaseActivity implements IInviteContract.View {

    @BindView(R.id.invite_web_view)
    CommonWebView inviteWebView;
    @BindView(R.id.invite_bottom_view)
    InviteBottomView inviteBottomView;
    @BindView(R.id.invite_vertical_text_view)
    VerticalTextview inviteVerticalTextView;


    private InviteCodeDialog inviteCodeDialog;

    /**
     * Returns the same presenter as createPresenter, typed for the base class; InvitePresenter
     * receives this activity as its view.
     */
    public IBasePresenter createBasePresenter() {
        return createPresenter();
    }

    public IInviteContract.Presenter createPresenter() {
        return new InvitePresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Pairs the loading indicator with each page load: it is shown when a page starts and
        // hidden when that page finishes.
        inviteWebView.setWebViewClient(new CommonWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

        });
        // The status request starts right after the page load is queued, so both run at the same
        // time; the presenter cast that follows relies on createPresenter returning an
        // InvitePresenter.
        inviteWebView.loadUrl(WebUrls.inviteStatusUrl());


        ((IInviteContract.Presenter) presenter).loadStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected int getNavBarLayoutId() {
        return R.layout.navbar_invite;
    }


    /**
     * Opens the invite detail screen when the navbar text is tapped; InviteActivity_ViewBinding
     * wires this click.
     */
    @OnClick(R.id.invite_navbar_detail_txt)
    public void onViewClicked() {
        launchActivity(InviteDetailActivity.class);
    }

    @Override
    public void statusSuccess(InviteStatusData inviteStatusData) {
        List<NoticeInfo> noticeList = inviteStatusData.getList();
        // A null or empty notice list hides the ticker instead of starting it with nothing to
        // show.
        if (noticeList != null && noticeList.size() > 0) {
            inviteVerticalTextView.setVisibility(View.VISIBLE);
            //添加List
            inviteVerticalTextView.setTextList(noticeList);
            /** 设置属性 */
            inviteVerticalTextView.setText(13, DensityUtil.dpToPx(2), Color.WHITE);//字体大小，间距，字体颜色
            /**设置停留时长间隔*/
            inviteVerticalTextView.setTextStillTime(3000);
            /**设置进入和退出的时间间隔*/
            inviteVerticalTextView.setAnimTime(500);

            inviteVerticalTextView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
            // Scrolling starts only after the list, the text style (size 13, 2 dp spacing
            // converted to pixels, white), the 3000 ms stay and the 500 ms transition are all set.
            inviteVerticalTextView.startAutoScroll();
        } else {
            inviteVerticalTextView.setVisibility(View.GONE);
        }

    }

    @Override
    public void actionSuccess() {
        // A finishing activity skips both the user-info reload and the dialog dismissal.
        if (isFinishing()) {
            return;
        }

        ApiRequests2.loadUserInfo(null);

        // The dialog field stays null until the task posted by showInviteCodeDialog has run, so
        // the dismissal checks it first.
        if (inviteCodeDialog != null) {
            inviteCodeDialog.dismiss();
        }
    }

    public void showInviteCodeDialog() {
        // Dialog creation is posted to the handler instead of running inline, so the field is
        // assigned only when that task runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                inviteCodeDialog = new InviteCodeDialog(activity);
                inviteCodeDialog.showWithButtons().setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String inviteCode = inviteCodeDialog.getInviteCodeEdit().getText().toString().trim();
                        // Input that is empty after trimming shows a toast and sends no request;
                        // otherwise the loading indicator is shown before the presenter binds the
                        // code.
                        if (TextUtils.isEmpty(inviteCode)) {
                            ToastUtil.show("请输入邀请码");
                            return;
                        }
                        showLoading();
                        ((IInviteContract.Presenter) presenter).bindInviteCode(inviteCode);


                    }
                });
            }
        });
    }
}
