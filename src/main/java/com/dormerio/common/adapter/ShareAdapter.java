package com.dormerio.common.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.enumerate.ShareEnum;

import java.util.List;

/**
 * 分享渠道宫格：每格一个图标和名称
 */
public class ShareAdapter extends BaseQuickAdapter<ShareEnum, BaseViewHolder> {

    public ShareAdapter(@Nullable List<ShareEnum> data) {
        super(R.layout.item_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareEnum item) {
        helper.setText(R.id.share_item_txt, item.getMsg());
        ImageView iconImg = helper.getView(R.id.share_item_img);
        iconImg.setImageResource(item.getRes_id());
    }
}
