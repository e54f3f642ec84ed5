/*
 * Binds AdInfo entries into grid cells with a remote icon and a title. A tap logs an analytics
 * event and then navigates according to the AdInfo.
 */
package com.dormerio.common.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.base.device.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.util.SkipUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 宫格入口（我的、签到、京东专区）：图标和标题，点击按 AdInfo 跳转
 */
public class ItemAdapter extends BaseQuickAdapter<AdInfo, BaseViewHolder> {

    public ItemAdapter(@Nullable List<AdInfo> data) {
        // Every cell uses the single item_item layout.
        super(R.layout.item_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AdInfo item) {
        SimpleDraweeView iconImg = helper.getView(R.id.item_item_img);
        ImageLoader.getInstance().loadUrl(iconImg, item.getPic());
        helper.setText(R.id.item_item_txt, item.getTitle());
        // The listener is set on the cell layout at each bind and captures this cell's item, so a
        // recycled cell acts on its current entry.
        helper.setOnClickListener(R.id.item_item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's stamp is the analytics label.
                UmengHelper.getInstance().onEventWithLabel("item", item.getStamp());
                // SkipUtil picks the destination from the AdInfo itself.
                SkipUtil.navigate(mContext, item);
            }
        });
    }
}
