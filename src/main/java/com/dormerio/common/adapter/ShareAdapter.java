/*
 * Fills a grid of share channels, one cell per ShareEnum, with the enum's message as the label and
 * its drawable resource as the icon.
 */
package com.dormerio.common.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.enumerate.ShareEnum;

import java.util.List;

/**
 * 分享渠道宫格：每格一个图标和名称。Uses the same cell as the sign-in share grid
 * (SignInShareAdapter).
 */
public class ShareAdapter extends BaseQuickAdapter<ShareEnum, BaseViewHolder> {

    public ShareAdapter(@Nullable List<ShareEnum> data) {
        super(R.layout.item_sign_in_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareEnum item) {
        // These view ids belong to the sign-in share cell layout passed to the constructor, so
        // that layout must keep them.
        helper.setText(R.id.invite_detail_awake_title_txt, item.getMsg());
        ImageView iconImg = helper.getView(R.id.invite_detail_awake_img);
        iconImg.setImageResource(item.getRes_id());
    }
}
