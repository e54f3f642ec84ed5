/*
 * Bottom sheet that shares the sign-in share content held by ConfigHelper to six targets. No data
 * is passed in; each tap closes the sheet and reads the current config. One text set is parsed for
 * WeChat and Moments and another for QQ, Qzone and Weibo. The matching helper is then called at
 * once with a bundled icon bitmap, or with a remote icon URL for the QQ targets.
 */
package com.dormerio.common.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.dialog.BaseBottomDialog;
import com.base.util.ClipboardUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.adapter.ShareAdapter;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.bean.SignInShareData;
import com.dormerio.common.bean.SignInShareInfo;
import com.dormerio.common.enumerate.ShareEnum;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.QqShareHelper;
import com.dormerio.common.helper.WeChatShareHelper;
import com.dormerio.common.helper.WeiboShareHelper;
import com.dormerio.common.util.ShareInfoParser;

import java.util.ArrayList;

/**
 * 签到分享到
 */
public class ShareAppDialog extends BaseBottomDialog {
    /**
     * Filled by ShareAppDialog_ViewBinding from share_recycler_view.
     */
    @BindView(R.id.share_recycler_view)
    RecyclerView recyclerView;

    ShareAdapter shareAdapter;

    public ShareAppDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_app;
    }

    @Override
    protected void initUI() {
        // Six targets in a four-column grid give a full first row and a second row holding WEIBO
        // and LINK.
        shareAdapter = new ShareAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.addData(ShareEnum.WX_FIREND);
        shareAdapter.addData(ShareEnum.WX_CIRCLE);
        shareAdapter.addData(ShareEnum.QQ_FIREND);
        shareAdapter.addData(ShareEnum.QQ_CIRCLE);
        shareAdapter.addData(ShareEnum.WEIBO);
        shareAdapter.addData(ShareEnum.LINK);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet closes first, even when no share data is configured.
                dismiss();

                // Read at tap time, so config loaded after the dialog was built is still used;
                // null ends the tap without any message.
                SignInShareData data = ConfigHelper.getInstance().getSignInShareData();
                if (data == null) {
                    return;
                }

                // A bundled icon decoded on each tap, with no network load, so every target is
                // called at once.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_share);

                ShareEnum shareEnum = (ShareEnum) adapter.getData().get(position);
                String shareUrl = data.getUrl();

                // WeChat and Moments use the texts parsed from getWxspace_tc; QQ, Qzone and Weibo
                // use those parsed from getUnwxspace_tc.
                SignInShareInfo weChatInfo = ShareInfoParser.parse(data.getWxspace_tc());

                SignInShareInfo qqInfo = ShareInfoParser.parse(data.getUnwxspace_tc());
                // The QQ targets get this icon URL instead of the bitmap.
                String picUrl = WebUrls.shareIconUrl();
                switch (shareEnum) {
                    case WX_FIREND:
                        WeChatShareHelper.getInstance().shareToWeChat(weChatInfo.getTitle(), weChatInfo.getContent(), bitmap, shareUrl);
                        break;
                    case WX_CIRCLE:
                        WeChatShareHelper.getInstance().shareToMoments(weChatInfo.getTitle(), weChatInfo.getContent(), bitmap, shareUrl);
                        break;
                    case QQ_FIREND:
                        QqShareHelper.getInstance().shareToQq((ExtraBaseActivity) context, qqInfo.getTitle(), qqInfo.getContent(), picUrl, shareUrl);
                        break;
                    case QQ_CIRCLE:
                        QqShareHelper.getInstance().shareToQzone((ExtraBaseActivity) context, qqInfo.getTitle(), qqInfo.getContent(), picUrl, shareUrl);
                        break;
                    case WEIBO:
                        // Weibo takes the bitmap with the QQ texts, passing the content for two
                        // parameters.
                        WeiboShareHelper.getInstance().share((ExtraBaseActivity) context, qqInfo.getTitle(), qqInfo.getContent(), qqInfo.getContent(), bitmap, shareUrl);
                        break;
                    case LINK:
                        // Copies the configured URL as it is; no invite code is appended here.
                        ClipboardUtil.copy(shareUrl);
                        break;
                }
            }
        });
    }


    /**
     * Close image wired by the ViewBinding; it dismisses without sharing.
     */
    @OnClick(R.id.share_close_img)
    public void onViewClicked() {
        dialog.dismiss();
    }
}
