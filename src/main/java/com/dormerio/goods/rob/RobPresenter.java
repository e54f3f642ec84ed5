/*
 * Drives the rob goods list. createModel supplies a RobModel, and refresh and loadMore each ask it
 * for a page through a listener whose onLoaded forwards to onRefreshed. Refresh replaces the list
 * and also hands the full RobData to the view so the header can update. loadMore only appends the
 * page's goods. Response handling is EMPTY and the request tip is LOADING.
 */
package com.dormerio.goods.rob;

import com.base.bean.BaseBean;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.base.util.LogUtil;
import com.dormerio.common.bean.RobBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class RobPresenter extends ExtraListBasePresenter implements IRobContract.Presenter {
    public RobPresenter(IRobContract.View view) {
        super(view);
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    public IBaseModel createModel() {
        return createRobModel();
    }

    public IRobContract.Model createRobModel() {
        return new RobModel(this);
    }

    @Override
    public void refresh() {
        LogUtil.info(this.tag, "onRefresh==");
        ((IRobContract.Model) this.model).loadRobList(new OnExtraListLoadedListener<RobBean>(this) {
            @Override
            public void onLoaded(RobBean baseBean) {
                onRefreshed(baseBean);
            }

            public void onRefreshed(RobBean baseBean) {
                RobPresenter.this.setList(baseBean.getData().getList());
                ((IRobContract.View) RobPresenter.this.view).setTaskData(baseBean.getData());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IRobContract.Model) this.model).loadRobList(new OnExtraListLoadedListener<RobBean>(this) {
            @Override
            public void onLoaded(RobBean baseBean) {
                onRefreshed(baseBean);
            }

            public void onRefreshed(RobBean baseBean) {
                // appendList keeps the goods from earlier pages and adds this page after them.
                RobPresenter.this.appendList(baseBean.getData().getList());
            }
        });
    }
}
