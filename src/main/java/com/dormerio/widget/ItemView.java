/*
 * Shows a titled section with a grid of entries. initView sets up an empty adapter on a
 * four-column vertical grid once. Each setData then updates the header text, its click target and
 * the column count, and replaces the adapter's list. Tapping the header opens info's URL in the
 * hosting ExtraBaseActivity.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.base.util.LogUtil;
import com.base.widget.BaseLayout;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.adapter.ItemAdapter;
import com.dormerio.common.bean.ItemInfo;

import java.util.ArrayList;

public class ItemView extends BaseLayout<ItemInfo> {
    @BindView(R.id.item_tip_2_view)
    Tip2View itemTip2View;

    @BindView(R.id.item_recyceler_view)
    RecyclerView recyclerView;

    GridLayoutManager gridLayoutManager;
    ItemAdapter adapter;

    public ItemView(Context context) {
        super(context);
    }

    public ItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        adapter = new ItemAdapter(new ArrayList<>());
        // Four columns is only the starting value; setData overrides it with info.getColumn().
        gridLayoutManager = new GridLayoutManager(getContext(), 4, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(final ItemInfo info) {
        itemTip2View.setTitle(info.getTitle());
        itemTip2View.setHint(info.getTip());
        // A new listener replaces the old one on each setData and captures the latest info. An
        // empty or null URL is logged and then ignored. The cast needs the view to sit in an
        // ExtraBaseActivity.
        itemTip2View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.info(TAG, "url:" + info.getUrl());
                if (!TextUtils.isEmpty(info.getUrl())) {
                    ((ExtraBaseActivity) getContext()).openH5(info.getUrl());
                }
            }
        });

        // GridLayoutManager rejects a span count below 1 with IllegalArgumentException, so
        // getColumn must return at least 1.
        gridLayoutManager.setSpanCount(info.getColumn());
        adapter.setNewData(info.getList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item;
    }
}
