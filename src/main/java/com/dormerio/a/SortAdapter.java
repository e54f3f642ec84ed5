/*
 * ListView adapter over a list of sort titles that colours one selected row differently from the
 * rest.
 */
package com.dormerio.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormerio.R;

import java.util.List;

/**
 * 排序标题：选中的一项橙色显示
 */
public class SortAdapter extends BaseAdapter {

    private Context context;
    private List<String> names;
    /**
     * Starts at 0, so the first title is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SortAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws the visible rows so the old and new selections change colour.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.old_sort_item, null);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.old_sort_name);
        nameText.setText(names.get(position));
        // The colour is set on every bind, since a reused row may still carry the highlight of
        // another position.
        nameText.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.orange : R.color.gray_deep));
        return convertView;
    }
}
