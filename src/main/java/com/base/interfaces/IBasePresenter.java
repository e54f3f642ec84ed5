package com.base.interfaces;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;

/**
 * Presenter contract: the view's loading and empty states, loading and request settings, and
 * access to the attached view.
 */
public interface IBasePresenter {
    APIReqTipEnum getReqTip();

    void setAutoLoading(boolean flag);

    APIRespOperEnum getRespOper();

    void showLoading();

    void hideLoading();

    void showEmpty();

    void hideEmpty();

    boolean isAutoLoading();

    IBaseView getView();
}
