package com.base.activity;

import com.base.interfaces.IBasePresenter;

/**
 * 业务基类，宿主
 *
 * @param <T> p层
 */
public abstract class BaseActivity<T extends IBasePresenter> extends BaseMVPActivity<T> {


    /**
     * No-op in this class.
     */
    public void setPageTitle(String title) {

    }
}
