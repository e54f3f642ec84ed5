/*
 * Builds the share panel: a five-column grid of share targets, where a tap sends the invite link
 * to WeChat, QQ, Qzone or Weibo. Each tap reads the share settings from ConfigHelper and parses
 * two text blocks from them. One block feeds the WeChat entries and the other feeds the QQ, Qzone
 * and Weibo entries. The tapped entry then picks the share helper, and nothing happens while the
 * settings are missing.
 */
package com.dormerio.user.invite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.base.util.ClipboardUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.bean.SignInShareData;
import com.dormerio.common.bean.SignInShareInfo;
import com.dormerio.common.enumerate.ShareEnum;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.QqShareHelper;
import com.dormerio.common.helper.WeChatShareHelper;
import com.dormerio.common.helper.WeiboShareHelper;
import com.dormerio.common.util.ShareInfoParser;
import com.dormerio.widget.ExtraBaseLayout;

import java.util.ArrayList;

/**
 * 分享
 */

public class InviteBottomView extends ExtraBaseLayout {


    /**
     * Created in initView; it holds the ShareEnum entries in the order they were added.
     */
    InviteAdapter adapter;
    @BindView(R.id.invite_recycler_view)
    RecyclerView inviteRecyclerView;

    public InviteBottomView(Context context) {
        super(context);
    }

    public InviteBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InviteBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_invitebottom;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        adapter = new InviteAdapter(new ArrayList());
        // Five columns fit the five entries added below into a single row.
        inviteRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),5, GridLayoutManager.VERTICAL,false));
        inviteRecyclerView.setAdapter(adapter);


        // Click positions follow this add order: 0 WeChat friend, 1 WeChat moments, 2 QQ friend, 3
        // Qzone, 4 Weibo.
        adapter.addData(ShareEnum.WX_FIREND);
        adapter.addData(ShareEnum.WX_CIRCLE);
        adapter.addData(ShareEnum.QQ_FIREND);
        adapter.addData(ShareEnum.QQ_CIRCLE);
        adapter.addData(ShareEnum.WEIBO);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                SignInShareData signInShareData = ConfigHelper.getInstance().getSignInShareData();
                // Missing share settings make the tap do nothing, so no share helper is reached
                // without a URL.
                if (signInShareData == null) {
                    return;
                }

                // The bundled icon is decoded again on every tap; WeChat and Weibo receive this
                // bitmap, while QQ and Qzone receive the icon URL instead.
                Bitmap shareBitmap= BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_share);


                // Example: tapping the third cell gives i = 2, which reads QQ_FIREND and takes the
                // QQ branch.
                ShareEnum shareEnum = (ShareEnum) adapter.getData().get(i);

                String shareUrl = signInShareData.getUrl();
                SignInShareInfo weChatInfo = ShareInfoParser.parse(signInShareData.getWxspace_tc());
                SignInShareInfo qqInfo = ShareInfoParser.parse(signInShareData.getUnwxspace_tc());
                String shareIconIrl = WebUrls.shareIconUrl();
                switch (shareEnum) {
                    //微信好友
                    case WX_FIREND:
                        WeChatShareHelper.getInstance().shareToWeChat(weChatInfo.getTitle(),weChatInfo.getContent(),shareBitmap,shareUrl);
                        break;
                    //微信朋友圈
                    case WX_CIRCLE:
                        WeChatShareHelper.getInstance().shareToMoments(weChatInfo.getTitle(),weChatInfo.getContent(),shareBitmap,shareUrl);
                        break;
                    case QQ_FIREND://QQ好友
                        // The casts of getContext() require this view to sit in a context that is
                        // an ExtraBaseActivity; anywhere else, tapping QQ, Qzone or Weibo throws
                        // ClassCastException.
                        QqShareHelper.getInstance().shareToQq((ExtraBaseActivity) getContext(),qqInfo.getTitle(),qqInfo.getContent(),shareIconIrl,shareUrl);
                        break;
                    //QQ空间
                    case QQ_CIRCLE:
                        QqShareHelper.getInstance().shareToQzone((ExtraBaseActivity) getContext(),qqInfo.getTitle(),qqInfo.getContent(),shareIconIrl,shareUrl);
                        break;
                    case WEIBO://微博
                        WeiboShareHelper.getInstance().share((ExtraBaseActivity) getContext(),qqInfo.getTitle(),qqInfo.getContent(),qqInfo.getContent(),shareBitmap,shareUrl);
                        break;
                    //复制链接
                    case LINK:
                        ClipboardUtil.copy(shareUrl);
                        break;
                    default:
                        break;
                }
            }
        });
    }



}
