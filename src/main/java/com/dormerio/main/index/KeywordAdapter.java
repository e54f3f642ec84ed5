/*
 * Supplies keyword chips to a RecyclerView: each AdInfo becomes one item_keyword row showing its
 * title. Tapping a row logs its stamp under index_keyword and navigates through SkipUtil. convert
 * passes each row to bindKeyword, which subclasses can override.
 */
package com.dormerio.main.index;

import android.support.annotation.Nullable;
import android.view.View;

import com.base.holder.BaseHolder;
import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.util.SkipUtil;

import java.util.List;

public class KeywordAdapter extends BaseAdapter<AdInfo, BaseViewHolder> {

    public KeywordAdapter(@Nullable List<AdInfo> data) {
        super(R.layout.item_keyword, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, AdInfo item) {
        // The cast assumes the adapter creates BaseHolder instances; any other BaseViewHolder
        // would throw ClassCastException here.
        BaseHolder baseHolder = (BaseHolder) helper;

        bindKeyword(baseHolder, item);
    }

    protected void bindKeyword(BaseHolder baseHolder, final AdInfo info) {
        // A null entry leaves the row untouched, including any title and listener left from an
        // earlier bind of a recycled row.
        if (info == null) {
            return;
        }

        baseHolder.setText(R.id.keyword_txt, info.getTitle());

        // The final info is captured on each bind, so a recycled row's new listener points at its
        // current item.
        baseHolder.setOnClickListener(R.id.keyword_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengHelper.getInstance().onEventWithLabel("index_keyword", info.getStamp());
                SkipUtil.navigate(mContext, info);
            }
        });
    }
}
