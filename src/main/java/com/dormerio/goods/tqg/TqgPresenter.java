/*
 * Drives the Tqg list. createModel builds a TqgModel bound to this presenter, and refresh and
 * loadMore both ask that model for a page. refresh then replaces the shown list with the page's
 * items, while loadMore appends them. Requests are configured with the LOADING tip setting and the
 * EMPTY response setting.
 */
package com.dormerio.goods.tqg;

import com.base.bean.BaseBean;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.TqgBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class TqgPresenter extends ExtraListBasePresenter implements ITqgContract.Presenter {

    public TqgPresenter(ITqgContract.View view) {
        super(view);
    }

    public ITqgContract.Model createTqgModel() {
        return new TqgModel(this);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public IBaseModel createModel() {
        return createTqgModel();
    }

    /**
     * Casts the inherited model field, so any model that is not an ITqgContract.Model throws
     * ClassCastException here.
     */
    @Override
    public void refresh() {
        ((ITqgContract.Model) model).loadList(new OnExtraListLoadedListener<TqgBean>(this) {
            @Override
            public void onLoaded(TqgBean data) {
                refreshList(data);
            }

            public void refreshList(TqgBean bean) {
                // Unwraps the list from the bean's data object and replaces the whole shown list
                // with it.
                TqgPresenter.this.setList(bean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((ITqgContract.Model) model).loadList(new OnExtraListLoadedListener<TqgBean>(this) {
            @Override
            public void onLoaded(TqgBean data) {
                loadMoreList(data);
            }

            public void loadMoreList(TqgBean bean) {
                // Appends instead of replacing, so rows from earlier pages stay shown.
                TqgPresenter.this.appendList(bean.getData().getList());
            }
        });
    }
}
