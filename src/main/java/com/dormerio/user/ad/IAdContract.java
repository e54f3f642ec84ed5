/*
 * Groups the model, view and presenter interfaces of the ad video screen. The model loads videos
 * into a listener, the view receives the response data, and the presenter adds nothing beyond the
 * shared list presenter.
 */
package com.dormerio.user.ad;

import com.dormerio.common.bean.VideoBean;
import com.dormerio.common.bean.VideoData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface IAdContract {
    interface Model extends IExtraBaseModel {
        void loadVideos(OnExtraListLoadedListener<VideoBean> onExtraListLoadedListener);
    }

    interface View extends IExtraListBaseView {
        void showData(VideoData videoBean);
    }

    interface Presenter extends IExtraListBasePresenter {
    }
}
