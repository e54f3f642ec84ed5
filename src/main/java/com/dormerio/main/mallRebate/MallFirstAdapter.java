/*
 * Renders each category of the rebate mall's first list as a titled cell whose look follows the
 * entry's status, so the selected category stands out and joins the content beside it. The adapter
 * only draws; the fragment changes the statuses and refreshes it.
 */
package com.dormerio.main.mallRebate;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.base.holder.BaseHolder;
import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.MallRebateInfo;

import java.util.List;

public class MallFirstAdapter extends BaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts assume every item in the list is a MallRebateInfo and the holder is a
        // BaseHolder.
        renderItem((BaseHolder) helper, (MallRebateInfo) item);
    }


    public MallFirstAdapter(@Nullable List data) {
        super(R.layout.item_mall_first, data);
    }

    protected void renderItem(BaseHolder baseHolder, MallRebateInfo mallRebateInfo) {
        if (mallRebateInfo == null) {
            return;
        }

        TextView titleTxt = (TextView) baseHolder.getView(R.id.mall_first_title_txt);
        // Prefixing an empty string turns the title into text, so a null title shows as the word
        // null.
        titleTxt.setText("" + mallRebateInfo.getTitle());

        View leftDivider = baseHolder.getView(R.id.mall_first_left_divider_view);
        View topDivider = baseHolder.getView(R.id.mall_first_top_divider_view);
        View bottomDivider = baseHolder.getView(R.id.mall_first_bottom_divider_view);
        View rightDivider = baseHolder.getView(R.id.mall_first_right_divider_view);

        // status 0: unselected, 1: selected
        switch (mallRebateInfo.getStatus()) {
            // An unselected cell shows only the right divider, which separates it from the second
            // list, and uses smaller grey text on the base background.
            case 0:
                leftDivider.setVisibility(View.GONE);
                topDivider.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                rightDivider.setVisibility(View.VISIBLE);
                titleTxt.setTextSize(12.0F);
                titleTxt.setTextColor(Color.parseColor("#878787"));
                titleTxt.setBackgroundColor(mContext.getResources().getColor(R.color.base_backgroud));
                break;
            case 1:
                leftDivider.setVisibility(View.VISIBLE);
                // The selected cell hides its top divider only when it is the first entry. For
                // example, selecting index 0 shows the left and bottom lines but no top line.
                // indexOf finds the first entry equal to this one.
                if (getData().indexOf(mallRebateInfo) == 0) {
                    topDivider.setVisibility(View.GONE);
                } else {
                    topDivider.setVisibility(View.VISIBLE);
                }
                bottomDivider.setVisibility(View.VISIBLE);
                rightDivider.setVisibility(View.GONE);
                titleTxt.setTextColor(mContext.getResources().getColor(R.color.color_btn));
                titleTxt.setTextSize(14.0F);
                titleTxt.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
        }
    }
}
