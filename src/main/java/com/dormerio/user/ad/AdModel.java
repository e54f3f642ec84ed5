/*
 * Fetches the video list for the ad screen: loadVideos sends the video-list request through the
 * shared API client, passing the owning presenter, and hands the response to the listener the
 * presenter supplies.
 */
package com.dormerio.user.ad;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.VideoBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class AdModel extends ExtraBaseModel<IAdContract.Presenter> implements IAdContract.Model {
    public AdModel(IAdContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadVideos(OnExtraListLoadedListener<VideoBean> onExtraListLoadedListener) {
        ApiClient.getInstance().requestWithPresenter(ApiRequests.videoList(), this.presenter).subscribe(onExtraListLoadedListener);
    }
}
