/*
 * Drives the daily-task screen. refresh asks the model for the task list; on load it sets the
 * rows, then hands the whole data object to the view for its header. Requests are configured with
 * the LOADING tip and EMPTY response handling. loadMore does nothing, so the list is a single
 * page, reloaded only by refresh.
 */
package com.dormerio.user.taskDay;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.TaskDayBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class TaskDayPresenter extends ExtraListBasePresenter implements ITaskDayContract.Presenter {

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    public TaskDayPresenter(ITaskDayContract.View view) {
        super(view);
    }

    @Override
    public IBaseModel createModel() {
        // createModel delegates to the typed factory, so refresh can cast the model to the
        // contract's Model.
        return createTaskDayModel();
    }

    public ITaskDayContract.Model createTaskDayModel() {
        return new TaskDayModel(this);
    }

    @Override
    public void refresh() {
        ((ITaskDayContract.Model) model).loadTaskDays(new OnExtraListLoadedListener<TaskDayBean>(this) {
            @Override
            public void onLoaded(TaskDayBean bean) {
                // bean.getData() must be non-null here. The rows and the header are both updated
                // from the same response.
                setList(bean.getData().getList());

                ((ITaskDayContract.View) view).showData(bean.getData());
            }
        });
    }

    @Override
    public void loadMore() {

    }
}
