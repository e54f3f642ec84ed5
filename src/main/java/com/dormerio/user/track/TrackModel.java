/*
 * Fetches one page of track goods from the server for a TrackPresenter and passes the response to
 * the listener it is given.
 */
package com.dormerio.user.track;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class TrackModel extends ExtraBaseModel<ITrackContract.Presenter> implements ITrackContract.Model {
    public TrackModel(ITrackContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadTrackList(OnExtraListLoadedListener<GoodsBean> onExtraListLoadedListener) {
        // The page number is read from the presenter at call time, so refresh and load-more differ
        // only in the page it reports.
        int page = presenter.getPage();
        ApiClient.getInstance().requestWithPresenter(ApiRequests.trackList(page), presenter).subscribe(onExtraListLoadedListener);
    }
}
