/*
 * Shows each AdInfo in the item_channel layout with its title, content, tip text and image, and
 * adds a click handler that logs an analytics event and then navigates. The base adapter passes
 * each item to convert as a plain object, and convert casts it before fillItem does the binding.
 */
package com.dormerio.main.index;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.base.device.ImageLoader;
import com.base.holder.BaseHolder;
import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.util.SkipUtil;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {

    public ChannelAdapter(@Nullable List<AdInfo> data) {
        super(R.layout.item_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts require the base adapter to create BaseHolder instances and every item to be
        // an AdInfo, or a ClassCastException is thrown.
        BaseHolder baseHolder = (BaseHolder) helper;
        fillItem(baseHolder, (AdInfo) item);
    }

    protected void fillItem(BaseHolder holder, final AdInfo info) {
        holder.setText(R.id.channel_title_txt, info.getTitle() + "");
        TextView contentTxt = holder.getView(R.id.channel_content_txt);
        // The field is set to a space first so numeric content stays hidden: "12" parses, so the
        // setText in the catch is skipped, while "new" fails to parse and is shown.
        contentTxt.setText(" ");
        // numeric content is not shown
        try {
            Integer.parseInt(info.getContent());
        } catch (Exception e) {
            contentTxt.setText(info.getContent() + "");
        }
        holder.setText(R.id.channel_coupon_txt, info.getTip() + "");

        SimpleDraweeView channelImg = holder.getView(R.id.channel_img);

        ImageLoader.getInstance().loadUrl(channelImg, info.getPic());

        holder.setOnClickListener(R.id.channel_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged under index_channel with the item's stamp as the label, and
                // then the whole AdInfo goes to navigation.
                UmengHelper.getInstance().onEventWithLabel("index_channel", info.getStamp());
                SkipUtil.navigate(mContext, info);
            }
        });
    }

}
