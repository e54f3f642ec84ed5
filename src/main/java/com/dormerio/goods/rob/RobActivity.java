/*
 * Shows the must-grab goods list with a header row of recommended goods above it. init wires the
 * list view and adapter, adds a RobHeadView as the adapter header, and then shows loading and
 * refreshes. The presenter passes each refresh's RobData to setTaskData, which forwards it to the
 * header. onResume records the time, and onPause measures the visit, reports a finished task once
 * the page and time thresholds are met, and always sends an analytics event.
 */
package com.dormerio.goods.rob;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.interfaces.IBasePresenter;
import com.base.util.LogUtil;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.RobData;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.goods.GoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 必抢商品
 */
public class RobActivity extends ExtraListBaseActivity implements IRobContract.View {
    GoodsAdapter adapter;
    RobHeadView headView;
    private long resumeTime;
    @BindView(R.id.x_list_view)
    XListView xListView;

    public IBasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    public IRobContract.Presenter createPresenter() {
        return new RobPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        this.adapter = new GoodsAdapter(new ArrayList());
        this.xListView.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
        this.xListView.setAdapter(this.adapter);
        this.xListView.setOnRefreshMoreListener(this);
        this.xListView.setOnCartListener(this);
        this.headView = new RobHeadView(this.context);
        // The header must exist before onRefresh, since setTaskData writes to headView when the
        // first response arrives.
        this.adapter.addHeaderView(this.headView);
        showLoading();
        onRefresh();
    }

    @Override
    public XListView getListView() {
        return this.xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void setTaskData(RobData data) {
        this.headView.setData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.info(this.tag, "task day onResume");
        this.resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info(this.tag, "task day onPause");
        // Duration is in milliseconds and dTime in whole seconds. For example, 15999 ms gives 15
        // and passes the check, while 14999 ms gives 14 and does not.
        long duration = System.currentTimeMillis() - this.resumeTime;
        long dTime = duration / 1000;
        LogUtil.info(this.tag, "今日必抢浏览时间" + dTime + "秒");
        if (getListPresenter().getPage() >= 3 && dTime >= 15) {
            LogUtil.info(this.tag, "getTaskDayFinishFromRob");
            ApiRequests2.finishTaskTwo();
        }
        Map<String, String> attrValue = new HashMap<>();
        attrValue.put("page", getListPresenter().getPage() + "");
        // The event value is the raw millisecond duration cast to int, while the page attribute is
        // sent as a string.
        UmengHelper.getInstance().onEventWithValue("rob", attrValue, (int) duration);
    }
}
