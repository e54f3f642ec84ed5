/*
 * Shows a list of AdInfo entries as a two-column vertical grid through ChannelAdapter. initView
 * creates the adapter with an empty list and wires up the RecyclerView, and setData later swaps in
 * the list to show.
 */
package com.dormerio.main.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.base.decoration.GridDivider;
import com.base.widget.BaseLayout;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class ChannelView extends BaseLayout<List<AdInfo>> {

    @BindView(R.id.channel_recycler_view)
    RecyclerView channelRecyclerView;

    /**
     * Stays null until initView runs, so setData must not be called before then.
     */
    ChannelAdapter adapter;

    public ChannelView(Context context) {
        super(context);
    }

    public ChannelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_channel;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        adapter = new ChannelAdapter(new ArrayList<AdInfo>());

        channelRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        // Dividers sized from the dimen_divider_height resource go between grid cells.
        channelRecyclerView.addItemDecoration(new GridDivider(getResources().getDimensionPixelSize(R.dimen.dimen_divider_height), false));
        channelRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(List<AdInfo> data) {
        // Replaces the shown items rather than appending to them.
        adapter.setNewData(data);
    }
}
