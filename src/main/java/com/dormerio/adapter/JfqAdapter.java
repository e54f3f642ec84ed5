/*
 * Binds offer-wall entries into grid cells: a local image resource, a title, and "hot" and "new"
 * badges driven by each entry's hot and news fields.
 */
package com.dormerio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.entity.JFQDetails;

import java.util.List;

/**
 * 积分墙网格：图标、名称，以及“热”“新”标记
 */
public class JfqAdapter extends BaseAdapter {

    private Context context;
    private List<JFQDetails> list;

    public JfqAdapter(Context context, List<JFQDetails> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // list must not be null, because its size is the cell count.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No holder is kept, so the views are looked up on every bind.
            convertView = View.inflate(context, R.layout.item_jfq, null);
        }
        JFQDetails details = list.get(position);

        ((ImageView) convertView.findViewById(R.id.jfq_icon_iv)).setImageResource(details.getImg());
        ((TextView) convertView.findViewById(R.id.jfq_title_tv)).setText(details.getTitle());
        // A badge shows only when its field equals 1, and any other value hides it. Both outcomes
        // set the visibility because cells are recycled and could otherwise keep the previous
        // badge state.
        convertView.findViewById(R.id.jfq_hot_tv).setVisibility(details.getHot() == 1 ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.jfq_new_tv).setVisibility(details.getNews() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
