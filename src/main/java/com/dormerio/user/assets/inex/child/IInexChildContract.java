/*
 * Groups the view, model and presenter interfaces for one income and expense list page. Only the
 * model adds a method: loadInexList, which reports a loaded InexBean to the given listener.
 */
package com.dormerio.user.assets.inex.child;

import com.dormerio.common.bean.InexBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface IInexChildContract {
    interface View extends IExtraListBaseView {
    }


    interface Model extends IExtraBaseModel {
        void loadInexList(OnExtraListLoadedListener<InexBean> listener);
    }

    interface Presenter extends IExtraListBasePresenter {

    }
}
