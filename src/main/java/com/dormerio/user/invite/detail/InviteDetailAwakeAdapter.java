/*
 * Shows one share target per grid cell, with its name after the "送给" prefix and its icon.
 */
package com.dormerio.user.invite.detail;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.holder.BaseHolder;
import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.enumerate.ShareEnum;

import java.util.List;

public class InviteDetailAwakeAdapter extends BaseAdapter {

    public InviteDetailAwakeAdapter(@Nullable List data) {
        super(R.layout.item_invite_detail_awake, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object data) {
        // Every item must be a ShareEnum and every holder a BaseHolder, or these casts throw
        // ClassCastException.
        bindShare((BaseHolder) helper, (ShareEnum) data);
    }

    /**
     * 绑定分享
     */
    protected void bindShare(BaseHolder holder, ShareEnum shareTypeEnum) {
        holder.setText(R.id.invite_detail_awake_title_txt, "送给" + shareTypeEnum.getMsg());

        ImageView imageView = (ImageView) holder.getView(R.id.invite_detail_awake_img);
        imageView.setImageResource(shareTypeEnum.getRes_id());
    }
}
