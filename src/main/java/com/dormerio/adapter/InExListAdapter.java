/*
 * Shows one page of income and expense records whose kind is set by type. The type picks the sign
 * and colour of every amount, and status codes map to fixed labels. Paging starts at page 1 here,
 * and isRefresh is derived from the page number instead of kept as a flag.
 */
package com.dormerio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.entity.InExDetails;

import java.util.List;

/**
 * 收支明细一页的列表：同时记着这一页的记录类型、页码和是否在加载
 */
public class InExListAdapter extends PageListAdapter<InExDetails.InExDetail> {

    private String type = "jifenbaoget";// 记录类型：jifenbaoget 获得、jifenbaocash 提现、jifenbaotreasure 夺宝

    public InExListAdapter(Context context, List<InExDetails.InExDetail> items) {
        super(context, items);
        // Replaces PageListAdapter's default page 0, so the first request is for page 1.
        setPage(1);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 加载第一页即刷新：返回的记录替换已有的
     */
    public boolean isRefresh() {
        // After setPage(1) this returns true; once a caller advances the page to 2 it returns
        // false.
        return getPage() == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are found on every bind, since this adapter keeps no holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_inex_list, null);
        }
        InExDetails.InExDetail item = items.get(position);

        ((TextView) convertView.findViewById(R.id.inex_list_desc_tv)).setText(item.getDescription());
        ((TextView) convertView.findViewById(R.id.inex_list_time_tv)).setText(item.getTime());

        // 获得的记录为收入（绿色 +），提现、夺宝为支出（红色 -）
        TextView valueText = (TextView) convertView.findViewById(R.id.inex_list_value_tv);
        // Only the exact value jifenbaoget counts as income; any other type, including null, shows
        // as an expense. An amount of 50 shows as +50 or -50.
        if ("jifenbaoget".equals(type)) {
            valueText.setTextColor(Color.parseColor("#68C06D"));
            valueText.setText("+" + item.getJifenbao());
        } else {
            valueText.setTextColor(Color.parseColor("#FF2B70"));
            valueText.setText("-" + item.getJifenbao());
        }

        TextView statusText = (TextView) convertView.findViewById(R.id.inex_list_status_tv);
        // Unknown codes set an empty label, so a recycled row does not keep the previous row's
        // status.
        switch (item.getStatus()) {
            case 1:
                statusText.setText("已到帐");
                break;
            case 2:
                statusText.setText("待审核");
                break;
            case 3:
                statusText.setText("被驳回");
                break;
            default:
                statusText.setText("");
                break;
        }
        return convertView;
    }
}
