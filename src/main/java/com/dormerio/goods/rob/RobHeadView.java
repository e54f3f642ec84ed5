/*
 * Header shown above the rob goods list, holding a horizontal row of recommended goods and an
 * optional update tip. initView sets up the row with an empty RobAdapter and hides the whole
 * header. setData shows the header only when RobData has a non-empty recommend list and replaces
 * the row's items. It shows the tip only when the update message is non-empty.
 */
package com.dormerio.goods.rob;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.RobData;
import com.dormerio.widget.ExtraBaseLayout;
import com.dormerio.widget.TipView;

import java.util.ArrayList;
import java.util.List;

public class RobHeadView extends ExtraBaseLayout<RobData> {
    RobAdapter adapter;
    @BindView(R.id.rob_recycler_view)
    RecyclerView robRecyclerView;
    @BindView(R.id.rob_tip_view)
    TipView robTipView;

    public RobHeadView(Context context) {
        super(context);
    }

    public RobHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RobHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_robhead;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        this.adapter = new RobAdapter(new ArrayList());
        // Orientation 0 is horizontal, so the row scrolls sideways.
        this.robRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        this.robRecyclerView.setAdapter(this.adapter);
        // Starts hidden so the header takes no space until setData receives goods.
        setVisibility(GONE);
    }

    @Override
    public void setData(RobData data) {
        // Null data or an empty list both hide the header and leave the row's earlier items in the
        // adapter. The list itself is dereferenced, so it must be non-null whenever data is.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        List<GoodsInfo> list = data.getRecommend_list();
        if (list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.adapter.setNewData(list);
        String tip = data.getUpdate_msg();
        if (!TextUtils.isEmpty(tip)) {
            this.robTipView.setData(tip);
            this.robTipView.setVisibility(VISIBLE);
            return;
        }
        this.robTipView.setVisibility(GONE);
    }
}
