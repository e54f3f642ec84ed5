/*
 * Groups the view, model and presenter roles of the main screen. Each role only extends its shared
 * base interface and adds no methods.
 */
package com.dormerio.main;

import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;

public interface IMainContract {
    interface View extends IExtraBaseView {

    }

    interface Model extends IExtraBaseModel {

    }

    interface Presenter extends IExtraBasePresenter {

    }

}
