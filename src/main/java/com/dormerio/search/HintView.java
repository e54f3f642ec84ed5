/*
 * Shows search suggestions as a vertical list and hands a tapped suggestion to an optional keyword
 * listener. initView installs an adapter over an empty list, and setData later replaces its rows.
 * Each row is a list of strings whose first element is both the shown text and the keyword passed
 * on. A tap also logs an analytics event with category "search" and label "hint" before the
 * listener is called.
 */
package com.dormerio.search;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.interfaces.OnKeywordClickListener;
import com.dormerio.widget.ExtraBaseLayout;

import java.util.ArrayList;
import java.util.List;

public class HintView extends ExtraBaseLayout<List<List<String>>> {

    @BindView(R.id.hint_recycler_view)
    RecyclerView hintRecyclerView;

    private OnKeywordClickListener keywordListener;

    HintAdapter hintAdapter;

    public HintView(Context context) {
        super(context);
    }

    public HintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Starting with an empty list gives the RecyclerView an adapter before any hints arrive.
        hintAdapter = new HintAdapter(new ArrayList<List<String>>());

        hintRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        hintRecyclerView.setAdapter(hintAdapter);

        hintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the same first string that HintAdapter displays, so the keyword matches
                // the visible text.
                String title = hintAdapter.getItem(position).get(0);
                UmengHelper.getInstance().onEventWithLabel("search","hint");

                AdInfo adInfo = new AdInfo();
                adInfo.setTitle(title);
                // The listener is optional; without one a tap is only logged.
                if(keywordListener != null){
                    keywordListener.onKeywordClick(title);
                }
            }
        });
    }

    @Override
    public void setData(List<List<String>> data) {
        // A null list keeps the current rows; an empty list clears them.
        if (data == null) {
            return;
        }

        hintAdapter.setNewData(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_hint;
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.keywordListener = listener;
    }
}
