/*
 * Shows each share target as a grid cell with its label and icon, both taken from the ShareEnum
 * entry.
 */
package com.dormerio.user.invite;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.holder.BaseHolder;
import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.enumerate.ShareEnum;

import java.util.List;

public class InviteAdapter extends BaseAdapter {

    public InviteAdapter(@Nullable List<ShareEnum> data) {
        super(R.layout.item_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Both casts assume that every holder is a BaseHolder and every item is a ShareEnum; any
        // other data throws ClassCastException here.
        convertItem((BaseHolder) holder, (ShareEnum) item);
    }

    protected void convertItem(BaseHolder holder, ShareEnum item) {

        holder.setText(R.id.inivte_title_txt, item.getMsg());
        ImageView imageView = holder.getView(R.id.inivte_img);
        imageView.setImageResource(item.getRes_id());

    }
}
