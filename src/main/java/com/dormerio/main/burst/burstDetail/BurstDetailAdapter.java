/*
 * Comment list adapter: each row inflates item_busrt_detail, and convert casts the holder and item
 * before bindCommentHolder writes content, nick and time into the row's three text views. Items
 * must be BurstDetailInfo, or the cast in convert throws.
 */
package com.dormerio.main.burst.burstDetail;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.BurstDetailInfo;

import java.util.List;

public class BurstDetailAdapter extends BaseAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        BaseHolder baseHolder = (BaseHolder) holder;

        bindCommentHolder(baseHolder, (BurstDetailInfo) item);
    }

    public BurstDetailAdapter(@Nullable List list) {
        super(R.layout.item_busrt_detail, list);
    }

    protected void bindCommentHolder(BaseHolder baseHolder, BurstDetailInfo burstDetailInfo) {
        // For a null item nothing is written, so the row keeps whatever it showed before.
        if (burstDetailInfo == null) {
            return;
        }
        // Concatenating with "" turns a null content into the text "null" rather than passing null
        // to setText.
        baseHolder.setText(R.id.burst_detail_content_txt, "" + burstDetailInfo.getContent());
        // An empty nick shows the layout's default 匿名用户, so a reused row keeps no other nick.
        if (!TextUtils.isEmpty(burstDetailInfo.getNick())) {
            baseHolder.setText(R.id.burst_detail_nick_txt, burstDetailInfo.getNick());
        } else {
            baseHolder.setText(R.id.burst_detail_nick_txt, "匿名用户");
        }
        baseHolder.setText(R.id.burst_detail_time_txt, burstDetailInfo.getTime());
    }
}
