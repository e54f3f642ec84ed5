/*
 * Binds a user's treasure records into rows showing the image, title, issue with time, slot count
 * and cost, the assigned numbers, a status text and, when present, the winning number. Each
 * instance also keeps the request type for its tab and a refresh flag. These sit on top of the
 * page and loading state from PageListAdapter.
 */
package com.dormerio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.device.ImageLoader;
import com.dormerio.R;
import com.dormerio.entity.TreasureRecordDetails;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 我的夺宝记录（一页标签一个）：图片、标题、期号、参与人次和花费的集分宝、夺宝号码、状态、中奖号码。
 * 记着这一页的请求类型、下一次请求的页码（从 0 起）和加载/刷新状态。
 */
public class TreasureRecordAdapter extends PageListAdapter<TreasureRecordDetails.TreasureRecordDetail> {
    /**
     * Callers set and read the tab's request type; this class only stores it.
     */
    private String type;
    private boolean refresh;

    public TreasureRecordAdapter(Context context, List<TreasureRecordDetails.TreasureRecordDetail> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is inflated and are cached in its ViewHolder tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_treasure_record, null);
            holder = new ViewHolder();
            holder.picView = (SimpleDraweeView) convertView.findViewById(R.id.item_treasure_record_pic);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_treasure_record_title);
            holder.issueView = (TextView) convertView.findViewById(R.id.item_treasure_record_issue);
            holder.numberView = (TextView) convertView.findViewById(R.id.item_treasure_record_number);
            holder.numbersView = (TextView) convertView.findViewById(R.id.item_treasure_record_numbers);
            holder.statusView = (TextView) convertView.findViewById(R.id.item_treasure_record_status);
            holder.winView = (TextView) convertView.findViewById(R.id.item_treasure_record_win);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TreasureRecordDetails.TreasureRecordDetail item = items.get(position);
        ImageLoader.getInstance().loadUrl(holder.picView, item.getPic());
        holder.titleView.setText(item.getTitle());
        // Issue and time share one line, separated by two spaces.
        holder.issueView.setText("期号：" + item.getIssue() + "  " + item.getTime());
        // The cost is taken from the record, not computed from the count: number 3 with jifenbao
        // 300 shows as 参与3人次，花费300集分宝.
        holder.numberView.setText("参与" + item.getNumber() + "人次，花费" + item.getJifenbao() + "集分宝");
        holder.numbersView.setText("夺宝号码：" + item.getNumbers());
        // The status string from the record is shown as is; no code mapping happens here.
        holder.statusView.setText(item.getStatus());
        // 揭晓前没有中奖号码
        if (item.getNumber_win() > 0) {
            // Any value above 0 counts as drawn; 0 or a negative value hides the line.
            holder.winView.setText("中奖号码：" + item.getNumber_win());
            holder.winView.setVisibility(View.VISIBLE);
        } else {
            // Hiding matters for recycled rows, which could otherwise still show a previous
            // record's winning number.
            holder.winView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Returns the same list as getItems.
     */
    public List<TreasureRecordDetails.TreasureRecordDetail> getList() {
        return items;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    static class ViewHolder {
        SimpleDraweeView picView;
        TextView titleView;
        TextView issueView;
        TextView numberView;
        TextView numbersView;
        TextView statusView;
        TextView winView;
    }
}
