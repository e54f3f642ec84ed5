/*
 * Renders each withdrawal amount as a tile in the item_cash layout. The amount is shown in yuan,
 * and the tile's text color and background follow the item's status. The activity changes statuses
 * and calls notifyDataSetChanged, which reruns convert for the tiles.
 */
package com.dormerio.user.assets.withdraw;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.WithdrawInfo;
import com.dormerio.common.holder.ExtraBaseHolder;
import com.dormerio.common.util.NumberFormatUtil;

import java.util.List;

public class WithdrawCashAdapter extends BaseAdapter<WithdrawInfo, ExtraBaseHolder> {

    /**
     * Takes a raw List; the activity passes WithdrawInfo items.
     */
    public WithdrawCashAdapter(List data) {
        super(R.layout.item_cash, data);
    }

    @Override
    protected void convert(ExtraBaseHolder helper, WithdrawInfo item) {
        bindCashItem(helper, item);
    }

    /**
     * 填充提现数据
     */
    protected void bindCashItem(ExtraBaseHolder holder, WithdrawInfo model) {
        TextView costTitleTxt = ((TextView) holder.getView(R.id.cost_title_txt));
        // The coin value is converted from cents, for example 150 to one and a half, and 元 is
        // appended.
        costTitleTxt.setText(NumberFormatUtil.centsToYuan(model.getCoin()) + "元");

        LinearLayout costLayout = (LinearLayout) holder.getView(R.id.cost_layout);

        // A status other than 0, 1 or 2 matches no case and leaves the colors the reused view
        // already had.
        switch (model.getStatus()) {
            case 0://不可选状态
                costTitleTxt.setTextColor(Color.parseColor("#f2f2f2"));

                costLayout.setBackgroundResource(R.drawable.shape_cash_money_select_disable);
                break;

            case 1://正常状态
                costTitleTxt.setTextColor(Color.parseColor("#666666"));

                costLayout.setBackgroundResource(R.drawable.shape_cash_money_select_normal);
                break;

            case 2://选中状态
                costTitleTxt.setTextColor(Color.parseColor("#f5313d"));

                costLayout.setBackgroundResource(R.drawable.shape_cash_money_select_pressed);
                break;
        }
    }
}
