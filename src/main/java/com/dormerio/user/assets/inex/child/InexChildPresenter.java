/*
 * Presenter for one income and expense page. refresh and loadMore both ask InexChildModel for a
 * page of InexBean; refresh replaces the shown list with the result, and loadMore appends it. The
 * page number and type come from this presenter's own state when the model builds the request.
 */
package com.dormerio.user.assets.inex.child;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.dormerio.common.bean.InexBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

/**
 * 收支明细 内页 Presenter
 */
public class InexChildPresenter extends ExtraListBasePresenter implements IInexChildContract.Presenter {
    /**
     * 构造方法
     */
    public InexChildPresenter(IInexChildContract.View view) {
        super(view);
    }

    @Override
    public IInexChildContract.Model createModel() {
        // The model gets this presenter so it can read the page and type.
        return new InexChildModel(this);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        // The request tip mode chosen for this list.
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        // The response handling option chosen for this list.
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public void refresh() {
        ((IInexChildContract.Model) model).loadInexList(new OnExtraListLoadedListener<InexBean>(this) {
            @Override
            public void onLoaded(InexBean result) {
                setList(result.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IInexChildContract.Model) model).loadInexList(new OnExtraListLoadedListener<InexBean>(this) {
            @Override
            public void onLoaded(InexBean result) {
                appendList(result.getData().getList());
            }
        });
    }
}
