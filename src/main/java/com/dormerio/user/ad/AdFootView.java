/*
 * Footer for the ad list that shows the Q&A entries from VideoData in an inner vertical
 * RecyclerView.
 */
package com.dormerio.user.ad;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.bean.VideoData;
import com.dormerio.widget.ExtraBaseLayout;

import java.util.ArrayList;

public class AdFootView extends ExtraBaseLayout<VideoData> {

    @BindView(R.id.ad_qa_recycler_view)
    RecyclerView qaRecyclerView;

    AdQaAdapter adQaAdapter;

    public AdFootView(Context context) {
        super(context);
    }

    public AdFootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdFootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The inner list and its empty adapter are built once here; setData only swaps the
        // adapter's data.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        qaRecyclerView.setLayoutManager(linearLayoutManager);
        adQaAdapter = new AdQaAdapter(new ArrayList());
        qaRecyclerView.setAdapter(adQaAdapter);
    }

    @Override
    public void setData(VideoData videoData) {
        // The base class receives the data first, then the Q&A list replaces whatever the adapter
        // held before.
        super.setData(videoData);
        adQaAdapter.setNewData(videoData.getList_qa());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_add_foot;
    }
}
