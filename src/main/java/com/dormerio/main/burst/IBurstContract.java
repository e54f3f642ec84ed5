/*
 * Groups the burst screen's view, presenter and model contracts; all three only extend the shared
 * extra base interfaces.
 */
package com.dormerio.main.burst;

import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;

public interface IBurstContract {
    interface View extends IExtraBaseView{

    }

    interface Presenter extends IExtraBasePresenter{

    }

    interface Model extends IExtraBaseModel{

    }
}
