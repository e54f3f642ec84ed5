/*
 * Base class for models that keep a typed presenter reference and a log tag taken from the runtime
 * subclass name.
 */
package com.base.model;

import com.base.interfaces.IBaseModel;
import com.base.interfaces.IBasePresenter;

public abstract class BaseModel<T extends IBasePresenter> implements IBaseModel {
    protected final String tag = getClass().getSimpleName();
    protected T presenter;

    public BaseModel(T presenter) {
        this.presenter = presenter;
    }
}
