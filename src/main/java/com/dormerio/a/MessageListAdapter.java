/*
 * ListView adapter over PageListAdapter that shows each message's time and description. It uses
 * the holder pattern: the first inflation of a row looks up both TextViews once and keeps them in
 * the row's tag.
 */
package com.dormerio.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.adapter.PageListAdapter;
import com.dormerio.entity.MessageDetails.MessageDetail;

import java.util.List;

/**
 * 消息列表：每条显示时间和内容；记着下一次要加载的页和是否正在加载
 */
public class MessageListAdapter extends PageListAdapter<MessageDetail> {

    public MessageListAdapter(Context context, List<MessageDetail> messages) {
        super(context, messages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message_list, null);
            holder = new ViewHolder();
            holder.timeText = (TextView) convertView.findViewById(R.id.message_item_time);
            holder.descText = (TextView) convertView.findViewById(R.id.message_item_desc);
            convertView.setTag(holder);
        } else {
            // A reused row already carries the holder set when it was first inflated, so no view
            // lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        MessageDetail detail = items.get(position);
        // Both texts are set on every bind so that a reused row cannot keep the values of an
        // earlier message.
        holder.timeText.setText(detail.getTime());
        holder.descText.setText(detail.getDescription());
        return convertView;
    }

    /**
     * Caches the two TextViews of one row.
     */
    static class ViewHolder {
        TextView timeText;
        TextView descText;
    }
}
