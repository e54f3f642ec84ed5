/*
 * Fills one row of the income and expense list from an InexInfo: description, amount in yuan, time
 * and status text. The page position set through setPosition decides the amount's sign and color
 * for every row.
 */
package com.dormerio.user.assets.inex.child;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.InexInfo;
import com.dormerio.common.util.NumberFormatUtil;

import java.util.List;

/**
 * 收支明细 适配器
 */
public class InexChildAdapter extends BaseAdapter {
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Page position of the owning tab; it stays 0 until setPosition is called.
     */
    private int position;

    public InexChildAdapter(@Nullable List data) {
        super(R.layout.item_inex_child, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Rows are cast to BaseHolder and InexInfo, so the list must hold only InexInfo items.
        bindHolder((BaseHolder) holder, (InexInfo) item);
    }

    protected void bindHolder(BaseHolder holder, InexInfo item) {
        holder.setText(R.id.inex_child_title_txt, item.getDescription());

        TextView coinTxt = (TextView) holder.getView(R.id.inex_child_coin_txt);
        // Positions 0 to 2 prefix the converted amount with "+" and use one color; position 3 and
        // above use "-" and another color.
        if (position <= 2) {
            coinTxt.setTextColor(Color.parseColor("#68C06D"));
            coinTxt.setText("+" + NumberFormatUtil.centsToYuan(item.getJifenbao()) + "元");
        } else {
            coinTxt.setTextColor(Color.parseColor("#ff2b70"));
            coinTxt.setText("-" + NumberFormatUtil.centsToYuan(item.getJifenbao()) + "元");
        }

        holder.setText(R.id.inex_child_time_txt, item.getTime());

        TextView statusTxt = (TextView) holder.getView(R.id.inex_child_status_txt);
        // 1, 2 and 3 read as credited, awaiting review and rejected; any other status sets no
        // text.
        switch (item.getStatus()){
            case 1:
                statusTxt.setText("已到帐");
                break;
            case 2:
                statusTxt.setText("待审核");
                break;
            case 3:
                statusTxt.setText("被驳回");
                break;
        }
    }
}
