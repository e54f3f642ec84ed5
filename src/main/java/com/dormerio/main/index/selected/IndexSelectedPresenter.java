/*
 * Drives the recommended tab's list. refresh fetches index data, caches it, updates the header and
 * replaces the list. On failure it keeps a non-empty current list, or else falls back to the
 * cached list, before showing the network-error state. loadMore only appends what is returned.
 * Both requests go through the model, which reads page and keyword from this presenter.
 */
package com.dormerio.main.index.selected;

import com.base.bean.BaseBean;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.IndexBean;
import com.dormerio.common.bean.IndexData;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class IndexSelectedPresenter extends ExtraListBasePresenter implements IndexSelectedContract.Presenter {

    public IndexSelectedPresenter(IndexSelectedContract.View view) {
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
        return buildModel();
    }

    public IndexSelectedContract.Model buildModel() {
        return new IndexSelectedModel(this);
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        ((IndexSelectedContract.Model) model).loadIndex(new OnExtraListLoadedListener<IndexBean>(this) {
            @Override
            public void onLoaded(IndexBean baseBean) {
                onIndexSuccess(baseBean);
            }

            // The data saved here is what getIndexData reads back in onFailure below and in the
            // fragment's initial header, so saving happens before the view update.
            public void onIndexSuccess(IndexBean indexBean) {
                // 保存首页数据
                ConfigHelper.getInstance().saveIndexData(indexBean.getData());
                ((IndexSelectedContract.View) IndexSelectedPresenter.this.view).updateHead(indexBean.getData());
                IndexSelectedPresenter.this.setList(indexBean.getData().getList());
            }

            @Override
            public void onFailure(Throwable error) {
                // The base failure handling runs first, then the error view is decided. With 10
                // items already shown, the view is hidden and the list kept. With an empty list
                // and a cache of 8 items, it is hidden and the list becomes those 8. With an empty
                // list and no cache or an empty cached list, it is shown.
                super.onFailure(error);
                if (IndexSelectedPresenter.this.getList().size() > 0) {
                    ((IndexSelectedContract.View) IndexSelectedPresenter.this.view).hideNetworkBad();
                } else {
                    IndexData indexData = ConfigHelper.getInstance().getIndexData();
                    if (indexData != null) {
                        if (indexData.getList().size() > 0) {
                            ((IndexSelectedContract.View) IndexSelectedPresenter.this.view).hideNetworkBad();
                            IndexSelectedPresenter.this.setList(indexData.getList());
                        } else {
                            ((IndexSelectedContract.View) IndexSelectedPresenter.this.view).showNetworkBad();
                        }
                    } else {
                        ((IndexSelectedContract.View) IndexSelectedPresenter.this.view).showNetworkBad();
                    }
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        setAutoLoading(false);
        ((IndexSelectedContract.Model) model).loadIndex(new OnExtraListLoadedListener<IndexBean>(this) {
            @Override
            public void onLoaded(IndexBean baseBean) {
                onIndexSuccess(baseBean);
            }

            public void onIndexSuccess(IndexBean indexBean) {
                // Load-more passes the returned page to appendList and neither updates the header nor
                // saves the cache.
                IndexSelectedPresenter.this.appendList(indexBean.getData().getList());
            }
        });
    }


}
