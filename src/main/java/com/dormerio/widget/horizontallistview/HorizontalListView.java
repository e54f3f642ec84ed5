/*
 * A horizontally scrolling row that builds one child view per adapter item inside a single
 * horizontal LinearLayout, its only child. setAdapter moves the data-set observer from the old
 * adapter to the new one and fills at once. Any later change notice rebuilds the whole row. Each
 * item gets a click handler that reports its position and adapter id to the item-click listener.
 */
package com.dormerio.widget.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向滚动的列表：适配器的每一项横排，数据变化时重排，点击一项回调 OnItemClickListener
 */
public class HorizontalListView extends HorizontalScrollView {

    private LinearLayout itemLayout;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Both notifications rebuild every item, since there is no partial update.
     */
    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillItems();
        }

        @Override
        public void onInvalidated() {
            fillItems();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemLayout);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // A null adapter throws here, after the old adapter's observer has already been removed.
        adapter.registerDataSetObserver(observer);
        fillItems();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void fillItems() {
        itemLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // A null convertView means each rebuild inflates new views; the previous ones were
            // dropped by removeAllViews.
            View view = adapter.getView(position, null, itemLayout);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener is read at click time, so one set after filling still gets
                        // clicks. The AdapterView argument is always null, and the id comes from
                        // the adapter current at the click.
                        onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                    }
                }
            });
            itemLayout.addView(view);
        }
    }
}
