/*
 * Runs the newbie task screen. refresh and loadMore load task pages through NewbieTaskModel, and
 * receiveTaskReward claims a reward and tells the view to reload if the claim succeeds. A refresh
 * replaces the list and refills the header, while loadMore only appends rows. The request tip is
 * set to LOADING and the response handling to TOAST.
 */
package com.dormerio.user.newbieTask;

import com.base.bean.SimpleBean;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.dormerio.common.bean.NewbieTaskBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

/**
 * 新手赚钱Presenter
 */

public class NewbieTaskPresenter extends ExtraListBasePresenter implements INewbieTaskContract.Presenter {

    public NewbieTaskPresenter(INewbieTaskContract.View view) {
        super(view);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    public APIRespOperEnum getRespOper() {
        return APIRespOperEnum.TOAST;
    }

    @Override
    public INewbieTaskContract.Model createModel() {
        // The model gets this presenter so it can read the page and the task type at request time.
        return new NewbieTaskModel(this);
    }

    @Override
    public void refresh() {
        LogUtil.info(tag, "onRefresh====");
        OnExtraListLoadedListener<NewbieTaskBean> loadedListener = new OnExtraListLoadedListener<NewbieTaskBean>(this) {
            @Override
            public void onLoaded(NewbieTaskBean newbieTaskBean) {
                LogUtil.info(tag, "NewbieTaskBean:" + JsonUtil.toJson(newbieTaskBean));
                // Expects getData() to be non-null; its list replaces the current rows, and the
                // same data object then fills the header.
                setList(newbieTaskBean.getData().getList());
                ((INewbieTaskContract.View) view).showHeadData(newbieTaskBean.getData());
            }
        };
        ((INewbieTaskContract.Model) model).loadTaskList(loadedListener);
    }


    @Override
    public void loadMore() {
        OnExtraListLoadedListener<NewbieTaskBean> loadedListener = new OnExtraListLoadedListener<NewbieTaskBean>(this) {
            @Override
            public void onLoaded(NewbieTaskBean newbieTaskBean) {
                // Appends the next page's rows; the header is not updated when more rows load.
                appendList(newbieTaskBean.getData().getList());
            }
        };
        ((INewbieTaskContract.Model) model).loadTaskList(loadedListener);
    }

    @Override
    public void receiveTaskReward() {
        OnExtraLoadedListener<SimpleBean> onExtraLoadedListener = new OnExtraListLoadedListener<SimpleBean>(this) {

            @Override
            public void onLoaded(SimpleBean simpleBean) {
                // Only a successful response triggers refreshAfterReward; otherwise the view is
                // left as it is.
                if (simpleBean.isSuccess()) {
                    ((INewbieTaskContract.View) view).refreshAfterReward();
                }
            }
        };
        ((INewbieTaskContract.Model) model).requestTaskReward(onExtraLoadedListener);
    }
}
