/*
 * Groups the edit-info screen's model, view and presenter roles; each one only extends its shared
 * base interface and declares nothing more.
 */
package com.dormerio.user.editInfo;

import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;

public interface IEditInfoContract {
    interface Model extends IExtraBaseModel {

    }

    interface View extends IExtraBaseView {

    }

    interface Presenter extends IExtraBasePresenter {

    }
}
