/*
 * Base presenter that pairs an IExtraBaseView with an IExtraBaseModel; it only forwards the view
 * to BasePresenter and adds the IExtraBasePresenter contract.
 */
package com.dormerio.common.presenter;

import com.base.presenter.BasePresenter;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;

public abstract class ExtraBasePresenter<T extends IExtraBaseView, R extends IExtraBaseModel> extends BasePresenter<T, R> implements IExtraBasePresenter {

    public ExtraBasePresenter(T view) {
        super(view);
    }

}
