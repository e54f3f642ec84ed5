/*
 * Presenter for the edit-info screen: it passes its view to ExtraBasePresenter and, whenever
 * createModel is called, supplies a new EditInfoModel bound back to itself.
 */
package com.dormerio.user.editInfo;

import com.base.interfaces.IBaseModel;
import com.dormerio.common.presenter.ExtraBasePresenter;

public class EditInfoPresenter extends ExtraBasePresenter implements IEditInfoContract.Presenter {

    public EditInfoPresenter(IEditInfoContract.View baseView) {
        super(baseView);
    }

    @Override
    public IBaseModel createModel() {
        return createEditInfoModel();
    }

    public IEditInfoContract.Model createEditInfoModel() {
        return new EditInfoModel(this);
    }
}
