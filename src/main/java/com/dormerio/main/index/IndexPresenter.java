/*
 * Presenter for the index screen that owns an IndexModel and forwards each loadIndex call to it
 * unchanged, so page, keyword and listener all come from the caller.
 */
package com.dormerio.main.index;

import com.base.interfaces.IBaseModel;
import com.base.presenter.BasePresenter;
import com.base.request.OnLoadedListener;
import com.dormerio.common.bean.IndexBean;

public class IndexPresenter extends BasePresenter implements IIndexContract.Presenter {


    public IndexPresenter(IIndexContract.View view) {
        super(view);
    }

    @Override
    public IBaseModel createModel() {
        return buildModel();
    }

    public IIndexContract.Model buildModel() {
        return new IndexModel(this);
    }

    /**
     * The cast relies on the inherited model field holding what buildModel returned; any other
     * model type would throw ClassCastException here.
     */
    @Override
    public void loadIndex(int page, String keyword, OnLoadedListener<IndexBean> listener) {
        ((IIndexContract.Model) model).loadIndex(page, keyword, listener);
    }
}
