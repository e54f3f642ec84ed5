/*
 * Ties together the model, presenter and view of the daily-task list. The model loads task-day
 * beans through a list listener. The view inherits list behaviour and also receives the whole data
 * object, which feeds its header.
 */
package com.dormerio.user.taskDay;

import com.dormerio.common.bean.TaskDayBean;
import com.dormerio.common.bean.TaskDayData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface ITaskDayContract {

    interface Model extends IExtraBaseModel {
        void loadTaskDays(OnExtraListLoadedListener<TaskDayBean> listener);
    }

    interface Presenter extends IExtraListBasePresenter {

    }

    interface View extends IExtraListBaseView {
        void showData(TaskDayData data);
    }
}
