/*
 * Adds a presenter to the fragment chain. It is created in initBaseAfter, after the empty and
 * network-bad overlays are configured and before init, so init can use it. onDestroy drops it
 * before the base class unregisters from EventBus.
 */
package com.base.fragment;

import com.base.interfaces.IBasePresenter;
import com.base.interfaces.IBaseView;

public abstract class BaseMVPFragment<T extends IBasePresenter> extends BaseParamFragment implements IBaseView {
    protected T presenter;

    public IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initBaseAfter() {
        super.initBaseAfter();
        presenter = initPresenter();
    }

    public abstract T initPresenter();

    @Override
    public void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
    }
}
