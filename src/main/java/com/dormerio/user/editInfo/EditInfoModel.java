/*
 * Model for the edit-info screen; it only hands its presenter to ExtraBaseModel and adds no
 * behaviour.
 */
package com.dormerio.user.editInfo;

import com.dormerio.common.model.ExtraBaseModel;

public class EditInfoModel extends ExtraBaseModel<IEditInfoContract.Presenter> implements IEditInfoContract.Model {
    public EditInfoModel(IEditInfoContract.Presenter basePresenter) {
        super(basePresenter);
    }
}
