/*
 * Binds treasure items into list rows and opens the detail screen for a tapped row, passing that
 * item's issue in the "treasure_issue" extra. The item list and the page and loading state come
 * from PageListAdapter. This class adds only a refreshing flag, which callers set and read between
 * requests.
 */
package com.dormerio.a;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.device.ImageLoader;
import com.dormerio.R;
import com.dormerio.adapter.PageListAdapter;
import com.dormerio.activity.TreasureDetaiActivity;
import com.dormerio.entity.TreasureDetails;
import com.dormerio.widget.TreasureProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 夺宝列表：图片、标题、进度；点一期打开详情（extra "treasure_issue" 为期号）。
 * 同时记着分页状态：下一次请求的页码（从 0 起）、是否在加载、是否在刷新。
 */
public class TreasureAdapter extends PageListAdapter<TreasureDetails.TreasureDetail> {
    /**
     * Only callers change this flag; nothing in this adapter writes it except the setter.
     */
    private boolean refreshing;

    public TreasureAdapter(Context context, List<TreasureDetails.TreasureDetail> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are looked up once, when a row is inflated, and kept in a ViewHolder tag, so
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_treasure, null);
            holder = new ViewHolder();
            holder.picView = (SimpleDraweeView) convertView.findViewById(R.id.item_treasure_pic);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_treasure_title);
            holder.progressView = (TreasureProgressView) convertView.findViewById(R.id.item_treasure_progress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is final so the click listener below captures this row's item. The listener is
        // replaced on every bind, so a recycled row never opens the item it showed before.
        final TreasureDetails.TreasureDetail item = items.get(position);
        ImageLoader.getInstance().loadUrl(holder.picView, item.getPic());
        holder.titleView.setText(item.getTitle());
        // Progress is drawn from the total number of slots and the number already taken.
        holder.progressView.showProgress(item.getTotal(), item.getNumber());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TreasureDetaiActivity.class);
                intent.putExtra("treasure_issue", item.getIssue());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    static class ViewHolder {
        SimpleDraweeView picView;
        TextView titleView;
        TreasureProgressView progressView;
    }
}
