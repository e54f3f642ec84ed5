package com.dormerio.common.interfaces;

import com.base.interfaces.IBasePresenter;

/**
 * App 层 Presenter 契约
 */
public interface IExtraBasePresenter extends IBasePresenter {
}
