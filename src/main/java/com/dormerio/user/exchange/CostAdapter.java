/*
 * Binds each ExchangeInfo into an item_cost cell, showing its title and a price derived from its
 * coin value, and colours the cell by the item's status. ExchangeActivity changes the statuses on
 * click and then calls notifyDataSetChanged, which runs convert again for every visible cell.
 */
package com.dormerio.user.exchange;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.ExchangeInfo;
import com.dormerio.common.holder.ExtraBaseHolder;
import com.dormerio.common.util.NumberFormatUtil;

import java.util.List;

public class CostAdapter extends BaseAdapter<ExchangeInfo, ExtraBaseHolder> {

    public CostAdapter(List data) {
        super(R.layout.item_cost, data);
    }

    @Override
    protected void convert(ExtraBaseHolder baseViewHolder, ExchangeInfo item) {
        bindItem(baseViewHolder, item);
    }

    protected void bindItem(ExtraBaseHolder holder, ExchangeInfo item) {
        TextView exchangeCostPromotionValueTxt, exchangeCostFaceValueTxt;
        LinearLayout exchangeCostLayout;
        exchangeCostFaceValueTxt = holder.getView(R.id.exchange_cost_face_value_txt);
        // Concatenating with an empty string turns the title into text, so a null title shows as
        // the word null.
        exchangeCostFaceValueTxt.setText(item.getTitle()+"");
        exchangeCostPromotionValueTxt = holder.getView(R.id.exchange_cost_promotion_value_txt);
        // The coin value goes through NumberFormatUtil.centsToYuan and is wrapped in the fixed
        // price prefix and suffix.
        exchangeCostPromotionValueTxt.setText("售价"+ NumberFormatUtil.centsToYuan(item.getCoin())+"元");
        exchangeCostLayout = holder.getView(R.id.exchange_cost_layout);
        // Status 0 is the greyed, disabled cell, 1 is unselected and 2 is selected, matching how
        // ExchangeActivity sets them. Any other value hits no case, so a recycled cell keeps the
        // colours and background of the item it showed before.
        switch (item.getStatus()) {
            case 0:
                exchangeCostFaceValueTxt.setTextColor(Color.parseColor("#f2f2f2"));
                exchangeCostPromotionValueTxt.setTextColor(Color.parseColor("#f2f2f2"));
                exchangeCostLayout.setBackgroundResource(R.drawable.shape_cash_money_select_disable);
                break;
            case 1:
                exchangeCostFaceValueTxt.setTextColor(Color.parseColor("#666666"));
                exchangeCostPromotionValueTxt.setTextColor(Color.parseColor("#666666"));
                exchangeCostLayout.setBackgroundResource(R.drawable.shape_cash_money_select_normal);
                break;
            case 2:
                exchangeCostFaceValueTxt.setTextColor(Color.parseColor("#f5313d"));
                exchangeCostPromotionValueTxt.setTextColor(Color.parseColor("#f5313d"));
                exchangeCostLayout.setBackgroundResource(R.drawable.shape_cash_money_select_pressed);
                break;
        }
    }
}
