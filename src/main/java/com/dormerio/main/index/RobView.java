/*
 * Horizontal strip of flash-sale goods on the index page. initView builds a RobAdapter over an
 * empty list, lays the RecyclerView out horizontally with dividers, and attaches the adapter.
 * setData later swaps in the goods list, and a tap on the tip view opens the full flash-sale
 * screen.
 */
package com.dormerio.main.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.decoration.VerticalDivider;
import com.base.widget.BaseLayout;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.goods.rob.RobActivity;

import java.util.ArrayList;
import java.util.List;

public class RobView extends BaseLayout<List<GoodsInfo>> {
    @BindView(R.id.rob_recycler_view)
    RecyclerView robRecyclerView;

    /**
     * Created in initView, so setData called before initView would throw NullPointerException.
     */
    RobAdapter adapter;

    public RobView(Context context) {
        super(context);
    }

    public RobView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RobView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        adapter = new RobAdapter(new ArrayList<GoodsInfo>());
        // The false flag keeps items in normal left-to-right order rather than reversed.
        robRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        robRecyclerView.addItemDecoration(new VerticalDivider.Builder(getContext())
                .color(getResources().getColor(R.color.color_divider))
                .size(getResources().getDimensionPixelSize(R.dimen.dimen_divider_height))
                .build());
        robRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_rob;
    }

    @Override
    public void setData(List<GoodsInfo> list) {
        // setNewData replaces the adapter's whole list instead of appending to it.
        adapter.setNewData(list);
    }

    /**
     * Logs the "more" event before launching. The cast requires the view's context to be an
     * ExtraBaseActivity, so hosting the view in any other context throws ClassCastException.
     */
    @OnClick(R.id.rob_tip_view)
    void moreClick() {
        UmengHelper.getInstance().onEventWithLabel("index_rob", "more");
        // 更多抢购
        ((ExtraBaseActivity) getContext()).launchActivity(RobActivity.class);
    }
}
