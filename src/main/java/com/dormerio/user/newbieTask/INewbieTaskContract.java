/*
 * Defines the view, presenter and model roles for the newbie task screen. The presenter asks the
 * model to load the task list or claim a reward, then pushes the results back to the view.
 */
package com.dormerio.user.newbieTask;

import com.base.bean.SimpleBean;
import com.dormerio.common.bean.NewbieTaskBean;
import com.dormerio.common.bean.NewbieTaskData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

public interface INewbieTaskContract {

    interface View extends IExtraListBaseView {

        void showHeadData(NewbieTaskData data);

        /**
         * 领取成功刷新页面
         */
        void refreshAfterReward();
    }

    interface Presenter extends IExtraListBasePresenter {

        /**
         * Claims the reward for the task type held in the presenter's state, which the model reads
         * through getState, so setState must be called first.
         */
        void receiveTaskReward();
    }

    interface Model extends IExtraBaseModel {

        void loadTaskList(OnExtraListLoadedListener<NewbieTaskBean> onExtraListLoadedListener);

        void requestTaskReward(OnExtraLoadedListener<SimpleBean> onExtraLoadedListener);
    }
}
