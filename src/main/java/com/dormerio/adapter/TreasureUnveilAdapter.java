/*
 * Binds revealed treasure results into rows of five labelled texts: issue, winner, slot count,
 * winning number and reveal time. Paging state comes from PageListAdapter, and a refresh flag is
 * kept here for callers.
 */
package com.dormerio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.entity.TreasureUnveilDetails;

import java.util.List;

/**
 * 揭晓结果：期号、获奖者、参与人次、中奖号码、揭晓时间；记着下一次请求的页码（从 0 起）和加载/刷新状态
 */
public class TreasureUnveilAdapter extends PageListAdapter<TreasureUnveilDetails.TreasureUnveilDetail> {
    /**
     * Defaults to false; only callers change it.
     */
    private boolean refresh;

    public TreasureUnveilAdapter(Context context, List<TreasureUnveilDetails.TreasureUnveilDetail> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are found once per inflated row and cached in the ViewHolder tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_treasure_unveil, null);
            holder = new ViewHolder();
            holder.issueView = (TextView) convertView.findViewById(R.id.item_treasure_unveil_issue);
            holder.usernameView = (TextView) convertView.findViewById(R.id.item_treasure_unveil_username);
            holder.numberView = (TextView) convertView.findViewById(R.id.item_treasure_unveil_number);
            holder.winView = (TextView) convertView.findViewById(R.id.item_treasure_unveil_win);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_treasure_unveil_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TreasureUnveilDetails.TreasureUnveilDetail item = items.get(position);
        // Every field is prefixed with a fixed label and set on every bind, so recycled rows carry
        // nothing over. An issue of 1024 becomes 期号：1024.
        holder.issueView.setText("期号：" + item.getIssue());
        holder.usernameView.setText("获奖者：" + item.getUsername());
        holder.numberView.setText("参与" + item.getNumber() + "人次");
        // Unlike TreasureRecordAdapter, the winning number is shown for every row without a check.
        holder.winView.setText("中奖号码：" + item.getNumber_win());
        holder.timeView.setText("揭晓时间：" + item.getTime());
        return convertView;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    static class ViewHolder {
        TextView issueView;
        TextView usernameView;
        TextView numberView;
        TextView winView;
        TextView timeView;
    }
}
