/*
 * Binds a model to its presenter type, passing the presenter up to BaseModel and adding the
 * IExtraBaseModel contract.
 */
package com.dormerio.common.model;

import com.base.interfaces.IBasePresenter;
import com.base.model.BaseModel;
import com.dormerio.common.interfaces.IExtraBaseModel;

public abstract class ExtraBaseModel<T extends IBasePresenter> extends BaseModel<T> implements IExtraBaseModel {

    public ExtraBaseModel(T presenter) {
        super(presenter);
    }
}
