/*
 * Lists daily tasks in an XListView, with a header view above the rows. init builds the adapter
 * with an empty list, attaches the header, then triggers the first refresh. The presenter fills
 * the rows and passes the full data back through showData, which forwards it to the header. A
 * CancelEvent from the event bus reloads the list while the activity is still open.
 */
package com.dormerio.user.taskDay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.interfaces.IBasePresenter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.common.bean.TaskDayData;
import com.dormerio.common.event.CancelEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class TaskDayActivity extends ExtraListBaseActivity implements ITaskDayContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;

    private TaskDayAdapter adapter;

    private TaskDayHeadView headView;

    @Override
    public IBasePresenter createPresenter() {
        return getPresenter();
    }

    public ITaskDayContract.Presenter getPresenter() {
        return new TaskDayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_day;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts empty; the rows arrive later through the presenter's refresh.
        adapter = new TaskDayAdapter(new ArrayList<>());

        xListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(adapter, false);
        xListView.setOnRefreshMoreListener(this);

        headView = new TaskDayHeadView(activity);
        // The header must exist before onRefresh runs, because showData writes into headView when
        // the data arrives.
        adapter.addHeaderView(headView);

        onRefresh();
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Subscribe
    public void onEvent(CancelEvent event) {
        // Once the activity is finishing, the event is ignored, so no reload starts for a closing
        // screen.
        if (isFinishing()){
            return ;
        }

        onRefresh();
    }

    @Override
    public void showData(TaskDayData data) {
        headView.setData(data);
    }
}
