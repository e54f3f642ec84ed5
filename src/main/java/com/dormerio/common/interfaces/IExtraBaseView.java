package com.dormerio.common.interfaces;

import com.base.interfaces.IBaseView;
import com.dormerio.common.activity.ExtraBaseActivity;

/**
 * App 层 View 契约
 */
public interface IExtraBaseView extends IBaseView {
    /**
     * 当前页面所在的Activity
     */
    ExtraBaseActivity getExtraBaseActivity();
}
