/*
 * Makes the two network calls for the newbie task screen through ApiClient, tied to the presenter,
 * and hands each result to the listener passed in. The request arguments come from presenter
 * state: the page number for the list, and the stored task type for a reward claim.
 */
package com.dormerio.user.newbieTask;

import com.base.bean.SimpleBean;
import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.NewbieTaskBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

/**
 * 新手赚钱模型
 */

public class NewbieTaskModel extends ExtraBaseModel<INewbieTaskContract.Presenter> implements INewbieTaskContract.Model {
    public NewbieTaskModel(INewbieTaskContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadTaskList(OnExtraListLoadedListener<NewbieTaskBean> loadedListener) {
        // The page is read at call time, so refresh and loadMore each get whatever page the
        // presenter holds at that moment.
        int page = presenter.getPage();
        ApiClient.getInstance().requestWithPresenter(ApiRequests.newbieTaskStatus(page), presenter).subscribe(loadedListener);
    }

    @Override
    public void requestTaskReward(OnExtraLoadedListener<SimpleBean> onExtraLoadedListener) {
        // The reward request sends the presenter's state, the task type, as its argument.
        int type = presenter.getState();
        ApiClient.getInstance().requestWithPresenter(ApiRequests.newbieTask(type), presenter).subscribe(onExtraLoadedListener);
    }
}
