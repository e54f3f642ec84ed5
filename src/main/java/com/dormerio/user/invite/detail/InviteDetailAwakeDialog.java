/*
 * Opens a dialog that offers share targets in a two-column grid. A tap closes the dialog, reads
 * the share config, and sends the share URL with the config's title and text to the chosen target.
 * WeChat targets take their text from one config entry; QQ and Weibo take it from another. The
 * link option copies the URL to the clipboard.
 */
package com.dormerio.user.invite.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.dialog.BaseNoneDialog;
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

import java.util.ArrayList;

public class InviteDetailAwakeDialog extends BaseNoneDialog {

    @BindView(R.id.share_recycler_view)
    RecyclerView recyclerView;

    InviteDetailAwakeAdapter awakeAdapter;

    public InviteDetailAwakeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        awakeAdapter = new InviteDetailAwakeAdapter(new ArrayList());
        // Two columns, so the two items added below fill a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(awakeAdapter);

        // Only these two targets are added here, so in this dialog only the WX_FIREND and
        // QQ_FIREND branches below are reached.
        awakeAdapter.addData(ShareEnum.WX_FIREND);
        awakeAdapter.addData(ShareEnum.QQ_FIREND);
        awakeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog closes before the config check, so a tap always closes it, even when
                // nothing is then shared.
                dismiss();

                SignInShareData signInShareData = ConfigHelper.getInstance().getSignInShareData();
                // With no share config the tap just closes the dialog and nothing is shared.
                if (signInShareData == null) {
                    return;
                }

                // WeChat and Weibo get this local bitmap as the image, while QQ gets iconUrl
                // instead.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_share);
                // The position indexes the adapter's data, which holds only the ShareEnum values
                // added above.
                ShareEnum shareTypeEnum = (ShareEnum) adapter.getData().get(position);

                String shareUrl = WebUrls.shareUrl();

                // Both entries are parsed on every tap, even though each target uses only one of
                // them.
                SignInShareInfo signInShareWX = ShareInfoParser.parse(signInShareData.getWxspace_tc());
                SignInShareInfo signInSharePhone = ShareInfoParser.parse(signInShareData.getUnwxspace_tc());
                String iconUrl = WebUrls.shareIconUrl();

                switch (shareTypeEnum) {
                    //微信
                    case WX_FIREND:
                        WeChatShareHelper.getInstance().shareToWeChat(signInShareWX.getTitle(), signInShareWX.getContent(), bitmap, shareUrl);
                        break;
                    case WX_CIRCLE:
                        WeChatShareHelper.getInstance().shareToMoments(signInShareWX.getTitle(), signInShareWX.getContent(), bitmap, shareUrl);
                        break;
                    //QQ
                    case QQ_FIREND:
                        // The QQ and Weibo branches cast the context to ExtraBaseActivity, so the
                        // dialog must be built with such an activity or these branches throw.
                        QqShareHelper.getInstance().shareToQq((ExtraBaseActivity) context, signInSharePhone.getTitle(), signInSharePhone.getContent(), iconUrl, shareUrl);
                        break;
                    case QQ_CIRCLE:
                        QqShareHelper.getInstance().shareToQzone((ExtraBaseActivity) context, signInSharePhone.getTitle(), signInSharePhone.getContent(), iconUrl, shareUrl);
                        break;
                    //微博
                    case WEIBO:
                        WeiboShareHelper.getInstance().share((ExtraBaseActivity) context, signInSharePhone.getTitle(), signInSharePhone.getContent(), signInSharePhone.getContent(), bitmap, shareUrl);
                        break;
                    case LINK:
                        // The link option shares nothing; it only copies the share URL.
                        ClipboardUtil.copy(shareUrl);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_detail_awake;
    }
}
