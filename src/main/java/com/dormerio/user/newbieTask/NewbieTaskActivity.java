/*
 * Shows the newbie task list with a header view, loads it through NewbieTaskPresenter and reacts
 * to taps according to each task's status. init builds the adapter, attaches the header and the
 * click handler, then starts the first refresh. The presenter later calls showHeadData with each
 * refreshed payload, and calls refreshAfterReward after a successful claim. A claim first passes
 * the permission check, then stores the task type in the presenter's state, then asks the
 * presenter to claim.
 */
package com.dormerio.user.newbieTask;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.enumerate.PermissionEntryEnum;
import com.base.interfaces.IBasePresenter;
import com.base.permission.OnGrantedPermissionListener;
import com.base.permission.PermissionManager;
import com.base.util.ToastUtil;
import com.base.widget.XListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.NewbieTaskData;
import com.dormerio.common.bean.NewbieTaskInfo;
import com.dormerio.common.util.SkipUtil;

import java.util.ArrayList;

/**
 * 新手任务
 */

public class NewbieTaskActivity extends ExtraListBaseActivity implements INewbieTaskContract.View {
    @BindView(R.id.x_list_view)
    XListView xListView;

    NewbieTaskAdapter taskAdapter;

    NewbieTaskHeadView headView;

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    /**
     * Passes this activity as the view, so the presenter's callbacks land in showHeadData and
     * refreshAfterReward.
     */
    public INewbieTaskContract.Presenter createPresenter() {
        return new NewbieTaskPresenter(this);
    }

    public IBasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter starts with an empty list, and rows appear only after the refresh at the end
        // of init returns.
        taskAdapter = new NewbieTaskAdapter(new ArrayList());
        xListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(taskAdapter, false);
        xListView.setOnRefreshMoreListener(this);

        headView = new NewbieTaskHeadView(context);
        // The header is added once here and refilled through showHeadData, so refreshes update its
        // content without adding it again.
        taskAdapter.addHeaderView(headView);

        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // A null item ends the handler without any action.
                final NewbieTaskInfo info = (NewbieTaskInfo) adapter.getItem(position);
                if (info == null) {
                    return;
                }
                // Status 0 opens the task dialog, 1 claims the reward after a permission check,
                // and 2 only shows a toast; any other value does nothing.
                switch (info.getStatus()) {
                    case 0:
                        final NewbieTaskDialog dialog = new NewbieTaskDialog(context);
                        dialog.bindTaskInfo(info).setConfirmListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                // The dialog closes before navigating, and navigation happens only
                                // when the task carries a dialog jump target.
                                dialog.dismiss();

                                AdInfo dialogSkipInfo = info.getDialog_skip_info();
                                if (dialogSkipInfo != null) {
                                    SkipUtil.navigate(context, dialogSkipInfo);
                                }
                            }
                        });
                        break;
                    case 1:
                        PermissionManager.getInstance().requestPermissionsForEntry(context, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                            @Override
                            public void onGranted() {
                                // The manager's listener is cleared before claiming, so the
                                // manager keeps no reference to this callback afterwards.
                                PermissionManager.getInstance().setGrantedPermissionListener(null);
                                ((INewbieTaskContract.Presenter) presenter).setState(info.getType());
                                ((INewbieTaskContract.Presenter) presenter).receiveTaskReward();
                            }
                        });
                        break;
                    case 2:
                        ToastUtil.show("已领取过");
                        break;
                }
            }
        });

        // Starts the first load; the header and the list stay empty until it returns.
        onRefresh();
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return taskAdapter;
    }

    @Override
    public void showHeadData(NewbieTaskData data) {
        headView.setData(data);
    }

    @Override
    public void refreshAfterReward() {
        // Reloads the user info with a null callback, then refreshes the list so the rows and the
        // header show the server's updated data.
        ApiRequests2.loadUserInfo(null);
        onRefresh();
    }
}
