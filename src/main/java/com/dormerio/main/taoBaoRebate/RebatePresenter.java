/*
 * Drives the rebate list. Refresh and loadMore both ask the model for a page of rebate data and
 * give the result to a list listener bound to this presenter. A refresh replaces the list and
 * pushes the response data to the view's header, while a load-more only appends items. The model
 * comes from createBaseModel, which returns a RebateModel wired back to this presenter.
 */
package com.dormerio.main.taoBaoRebate;

import com.base.bean.BaseBean;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.TaoBaoRebateBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class RebatePresenter extends ExtraListBasePresenter implements ITaoBaoRebateContract.Presenter {
    public RebatePresenter(ITaoBaoRebateContract.View view) {
        super(view);
    }

    @Override
    public void showNetworkBadIfEmpty(int count) {

    }

    @Override
    public void refresh() {
        ((ITaoBaoRebateContract.Model) model).loadRebateList(new OnExtraListLoadedListener<TaoBaoRebateBean>(this) {
            @Override
            public void onLoaded(TaoBaoRebateBean result) {
                onRefreshSuccess(result);
            }

            public void onRefreshSuccess(TaoBaoRebateBean result) {
                // The list is replaced first, then the same response data goes to the header, so
                // its tip and banners follow the first page.
                RebatePresenter.this.setList(result.getData().getList());
                ((ITaoBaoRebateContract.View) RebatePresenter.this.view).updateHead(result.getData());
            }

            @Override
            public void onFailed() {
                super.onFailed();
                // ends the pull's spinner as a loaded first page does
                ((ITaoBaoRebateContract.View) RebatePresenter.this.view).onRefreshFinish(getList().size());
            }
        });
    }

    @Override
    public void loadMore() {
        ((ITaoBaoRebateContract.Model) model).loadRebateList(new OnExtraListLoadedListener<TaoBaoRebateBean>(this) {
            @Override
            public void onLoaded(TaoBaoRebateBean result) {
                onLoadMoreSuccess(result);
            }

            public void onLoadMoreSuccess(TaoBaoRebateBean result) {
                // Load more adds the new items to the adapter and leaves the header as it is.
                RebatePresenter.this.appendList(result.getData().getList());
            }
        });
    }

    public IBaseModel createBaseModel() {
        // Base-class hook that delegates to createModel, so the model in use is always a
        // RebateModel reading this presenter's page.
        return createModel();
    }

    public ITaoBaoRebateContract.Model createModel() {
        return new RebateModel(this);
    }
}
