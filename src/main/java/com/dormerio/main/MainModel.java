/*
 * Main-screen model with no behaviour of its own. It only passes its presenter to BaseModel.
 */
package com.dormerio.main;

import com.base.interfaces.IBasePresenter;
import com.base.model.BaseModel;

public class MainModel extends BaseModel implements IMainContract.Model {

    public MainModel(IBasePresenter basePresenter) {
        super(basePresenter);
    }

}
