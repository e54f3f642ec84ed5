/*
 * Loads the daily-task list from the API and attaches the presenter to the request. The result is
 * delivered to the listener supplied by the caller, which in this screen is the presenter's
 * refresh.
 */
package com.dormerio.user.taskDay;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.TaskDayBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class TaskDayModel extends ExtraBaseModel<ITaskDayContract.Presenter> implements ITaskDayContract.Model {

    public TaskDayModel(ITaskDayContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadTaskDays(OnExtraListLoadedListener<TaskDayBean> listener) {
        ApiClient.getInstance()
                .requestWithPresenter(ApiRequests.taskDayList(), presenter)
                .subscribe(listener);
    }
}
