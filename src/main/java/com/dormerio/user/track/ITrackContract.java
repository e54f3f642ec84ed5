/*
 * Declares the view, presenter and model roles for the track list screen; the view and presenter
 * only inherit the shared list contracts, and the model adds the one loading call.
 */
package com.dormerio.user.track;

import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface ITrackContract {
    interface View extends IExtraListBaseView{
    }

    interface Presenter extends IExtraListBasePresenter{

    }

    interface Model extends IExtraBaseModel{
        /**
         * Loads one page of track goods and hands the result to the given listener.
         */
        void loadTrackList(OnExtraListLoadedListener<GoodsBean> onExtraListLoadedListener);
    }
}
