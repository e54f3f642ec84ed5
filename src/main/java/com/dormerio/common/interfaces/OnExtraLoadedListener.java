/*
 * Thin app-level subclass of OnLoadedListener that adds no behaviour and passes the presenter
 * straight to its parent.
 */
package com.dormerio.common.interfaces;

import com.base.bean.BaseBean;
import com.base.interfaces.IBasePresenter;
import com.base.request.OnLoadedListener;

/**
 * App 层请求回调，与 OnLoadedListener 相同：收起加载框、按需提示，再交给 onLoaded
 */
public abstract class OnExtraLoadedListener<T extends BaseBean> extends OnLoadedListener<T> {

    public OnExtraLoadedListener(IBasePresenter presenter) {
        super(presenter);
    }
}
