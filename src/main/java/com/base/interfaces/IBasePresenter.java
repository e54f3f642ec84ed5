package com.base.interfaces;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;

/**
 * Presenter contract: screen lifecycle callbacks, loading and request settings, and access to the
 * attached view.
 */
public interface IBasePresenter {
    APIReqTipEnum getReqTip();

    void setLoading(boolean flag);

    APIRespOperEnum getRespOper();

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    boolean isViewAttached();

    IBaseView getView();
}
