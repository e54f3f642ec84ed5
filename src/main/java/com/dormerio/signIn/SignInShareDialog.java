/*
 * Offers share targets in a three-column grid. When one is tapped, the dialog closes and shares
 * the configured sign-in link. WeChat targets use the parsed wxspace_tc text, and the QQ and Weibo
 * targets use the unwxspace_tc text. After the share call, ApiRequests2.getShareAction is invoked;
 * nothing is shared or reported when the share data is absent.
 */
package com.dormerio.signIn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.dialog.BaseNoneDialog;
import com.base.util.ClipboardUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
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
 * 签到分享对话框
 */

public class SignInShareDialog extends BaseNoneDialog {

    @BindView(R.id.share_recycler_view)
    RecyclerView recyclerView;

    SignInShareAdapter shareAdapter;

    public SignInShareDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_signin_share;
    }

    @Override
    protected void initUI() {
        shareAdapter=new SignInShareAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(shareAdapter);

        // Five targets are added in this order, and their positions are what the click handler
        // later indexes.
        shareAdapter.addData(ShareEnum.WX_FIREND);
        shareAdapter.addData(ShareEnum.WX_CIRCLE);
        shareAdapter.addData(ShareEnum.QQ_FIREND);
        shareAdapter.addData(ShareEnum.QQ_CIRCLE);
        shareAdapter.addData(ShareEnum.WEIBO);

        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses first, so the dialog closes even when the share data is missing.
                dismiss();

                SignInShareData shareData= ConfigHelper.getInstance().getSignInShareData();
                if(shareData==null){
                    return;
                }

                // The bundled ic_share bitmap is passed to the WeChat and Weibo calls, while the
                // QQ calls get iconUrl instead.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_share);

                // The position indexes the adapter's own data, so the enum matches the tapped
                // cell.
                ShareEnum type= (ShareEnum) adapter.getData().get(position);
                String webUrl=shareData.getUrl();
                // Both texts are parsed up front, whichever target was chosen.
                SignInShareInfo wxShareInfo= ShareInfoParser.parse(shareData.getWxspace_tc());
                SignInShareInfo signInShareInfo=ShareInfoParser.parse(shareData.getUnwxspace_tc());

                String iconUrl= WebUrls.shareIconUrl();

                switch (type){
                    case WX_FIREND://微信好友
                        WeChatShareHelper.getInstance().shareToWeChat(wxShareInfo.getTitle(),wxShareInfo.getContent(),bitmap,webUrl);
                        break;
                    case WX_CIRCLE://微信朋友圈
                        WeChatShareHelper.getInstance().shareToMoments(wxShareInfo.getTitle(),wxShareInfo.getContent(),bitmap,webUrl);
                        break;
                    case QQ_FIREND://QQ好友
                        // The QQ and Weibo helpers need context to be an ExtraBaseActivity, and
                        // the cast throws for any other context.
                        QqShareHelper.getInstance().shareToQq((ExtraBaseActivity) context, signInShareInfo.getTitle(), signInShareInfo.getContent(), iconUrl, webUrl);
                        break;
                    case QQ_CIRCLE://QQ空间
                        QqShareHelper.getInstance().shareToQzone((ExtraBaseActivity) context, signInShareInfo.getTitle(), signInShareInfo.getContent(), iconUrl, webUrl);
                        break;
                    case WEIBO: {//微博
                        WeiboShareHelper.getInstance().share((ExtraBaseActivity) context, signInShareInfo.getTitle(), signInShareInfo.getContent(), signInShareInfo.getContent(), bitmap, webUrl);
                    }
                    break;
                    case LINK:
                        ClipboardUtil.copy(webUrl);
                        break;
                }

                // Called once per tapped target after the share call, with no result callback.
                ApiRequests2.getShareAction(6,null);
            }
        });
    }
}
