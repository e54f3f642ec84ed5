/*
 * Burst screen presenter: it passes its view to ExtraBasePresenter and, when the base calls
 * createModel, supplies a BurstModel built around itself.
 */
package com.dormerio.main.burst;

import com.base.interfaces.IBaseModel;
import com.dormerio.common.presenter.ExtraBasePresenter;

public class BurstPresenter extends ExtraBasePresenter implements IBurstContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return createBurstModel();
    }

    public BurstPresenter(IBurstContract.View view) {
        super(view);
    }


    public IBurstContract.Model createBurstModel() {
        return new BurstModel(this);
    }
}
