/*
 * Adapter for the footer's Q&A rows; it puts each VideoQAInfo's question and answer, rendered as
 * HTML, into the item_ad_qa layout.
 */
package com.dormerio.user.ad;

import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.VideoQAInfo;

import java.util.List;

public class AdQaAdapter extends BaseAdapter {
    public AdQaAdapter(@Nullable List data) {
        super(R.layout.item_ad_qa,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindQaItem((BaseHolder)helper,(VideoQAInfo) item);
    }

    protected void bindQaItem(BaseHolder holder, VideoQAInfo info){
        TextView titleTxt = (TextView)holder.getView(R.id.item_ad_qa_title_txt);
        // Both texts are concatenated with an empty string, so a null question or answer still
        // gives Html.fromHtml a String.
        titleTxt.setText(Html.fromHtml(""+info.getQ()));

        TextView descTxt = (TextView)holder.getView(R.id.item_ad_qa_desc_txt);
        descTxt.setText(Html.fromHtml(""+info.getA()));
    }
}
