/*
 * Reports the finishing state of the host activity. self is only set in onCreateView, so calling
 * isFinishing earlier throws NullPointerException.
 */
package com.base.fragment;

import com.base.interfaces.IBasePresenter;

/**
 * Fragment基类;<br>
 * 包含一般基本的内容，根据业务需求具体实现
 */
public abstract class BaseFragment <T extends IBasePresenter> extends BaseMVPFragment {

    @Override
    public boolean isFinishing() {
        return self.isFinishing();
    }
}
