/*
 * Groups the view, presenter and model contracts for the Tqg list screen. Only the model adds a
 * member: a list load that reports its result through an OnExtraListLoadedListener typed to
 * TqgBean.
 */
package com.dormerio.goods.tqg;

import com.dormerio.common.bean.TqgBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface ITqgContract {

    interface View extends IExtraListBaseView {
    }

    interface Presenter extends IExtraListBasePresenter {

    }

    interface Model extends IExtraBaseModel {

        void loadList(OnExtraListLoadedListener<TqgBean> listener);
    }

}
