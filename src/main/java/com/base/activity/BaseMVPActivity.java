/*
 * Creates the presenter through the abstract createPresenter in initBaseAfter, after the view tree
 * exists and before init runs, and drops the reference before the rest of onDestroy.
 */
package com.base.activity;

import com.base.interfaces.IBasePresenter;
import com.base.interfaces.IBaseView;

public abstract class BaseMVPActivity<T extends IBasePresenter> extends BasePermissionActivity implements IBaseView {



    protected T presenter;

    @Override
    protected void initBaseAfter() {
        super.initBaseAfter();
        // Set after super.initBaseAfter, so presenter is still null in any initBaseAfter code that
        // runs in the super chain.
        presenter= createPresenter();


    }




    public IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        presenter=null;
        super.onDestroy();
    }

    public abstract T createPresenter();
}
