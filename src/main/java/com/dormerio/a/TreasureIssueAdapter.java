/*
 * Binds the participation records of one treasure issue into list rows: avatar image, user name, a
 * count line and a time. Paging state lives in PageListAdapter, and callers can also set a
 * refreshing flag here.
 */
package com.dormerio.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.device.ImageLoader;
import com.dormerio.R;
import com.dormerio.adapter.PageListAdapter;
import com.dormerio.entity.TreasureIssueDetails;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 一期夺宝的参与记录：头像、用户名、参与人次、时间；记着下一次请求的页码（从 0 起）和加载状态
 */
public class TreasureIssueAdapter extends PageListAdapter<TreasureIssueDetails.TreasureIssueDetail> {
    private boolean refreshing;

    public TreasureIssueAdapter(Context context, List<TreasureIssueDetails.TreasureIssueDetail> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are found only when a row is first inflated and are cached in its ViewHolder tag,
        // so recycled rows reuse them.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_treasure_issue, null);
            holder = new ViewHolder();
            holder.faviconView = (SimpleDraweeView) convertView.findViewById(R.id.item_treasure_issue_favicon);
            holder.usernameView = (TextView) convertView.findViewById(R.id.item_treasure_issue_username);
            holder.numberView = (TextView) convertView.findViewById(R.id.item_treasure_issue_number);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_treasure_issue_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position must lie within items, because getCount reports items.size().
        TreasureIssueDetails.TreasureIssueDetail item = items.get(position);
        ImageLoader.getInstance().loadUrl(holder.faviconView, item.getFavicon());
        holder.usernameView.setText(item.getUsername());
        // The count is wrapped in fixed text, so a number of 3 shows as 参与3人次.
        holder.numberView.setText("参与" + item.getNumber() + "人次");
        holder.timeView.setText(item.getTime());
        return convertView;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    static class ViewHolder {
        SimpleDraweeView faviconView;
        TextView usernameView;
        TextView numberView;
        TextView timeView;
    }
}
