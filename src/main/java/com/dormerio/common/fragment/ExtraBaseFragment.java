/*
 * Base fragment for app screens. It narrows the inherited presenter to its type parameter and
 * exposes the host as an ExtraBaseActivity.
 */
package com.dormerio.common.fragment;

import com.base.fragment.BaseFragment;
import com.base.interfaces.IBasePresenter;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.interfaces.IExtraBaseView;

/**
 * App 页面 Fragment 基类，宿主必须是 ExtraBaseActivity
 *
 * @param <P> p层
 */
public abstract class ExtraBaseFragment<P extends IBasePresenter> extends BaseFragment<P> implements IExtraBaseView {

    @Override
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        return (P) presenter;
    }

    @Override
    public ExtraBaseActivity getExtraBaseActivity() {
        // Casts the inherited self reference, so a ClassCastException follows if it is not an
        // ExtraBaseActivity.
        return (ExtraBaseActivity) self;
    }
}
