/*
 * Links the main view to a new MainModel. BasePresenter calls createModel, which returns the model
 * from createMainModel with this presenter as its owner.
 */
package com.dormerio.main;

import com.base.interfaces.IBaseModel;
import com.base.presenter.BasePresenter;

public class MainPresenter extends BasePresenter implements IMainContract.Presenter {
    public MainPresenter(IMainContract.View baseView) {
        super(baseView);
    }

    public IMainContract.Model createMainModel() {
        return new MainModel(this);
    }

    @Override
    public IBaseModel createModel() {
        return createMainModel();
    }
}
