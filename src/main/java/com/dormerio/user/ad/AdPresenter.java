/*
 * Drives a paged video list for the ad view. refresh and loadMore both ask the model for videos.
 * refresh passes the whole response data to the view and replaces the held list. loadMore only
 * appends the new page to that list.
 */
package com.dormerio.user.ad;

import com.base.bean.BaseBean;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.VideoBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class AdPresenter extends ExtraListBasePresenter implements IAdContract.Presenter {
    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.NONE;
    }

    /**
     * Each call builds a fresh AdModel bound to this presenter, while refresh and loadMore use the
     * model field held by the base class.
     */
    public IBaseModel getModel() {
        return createModel();
    }

    public AdPresenter(IAdContract.View view) {
        super(view);
    }

    public IAdContract.Model createModel() {
        return new AdModel(this);
    }

    @Override
    public void refresh() {
        ((IAdContract.Model) this.model).loadVideos(new OnExtraListLoadedListener<VideoBean>(this) {
            @Override
            public void onLoaded(VideoBean baseBean) {
                this.onVideosLoaded(baseBean);
            }

            public void onVideosLoaded(VideoBean videoBean) {
                ((IAdContract.View) AdPresenter.this.view).showData(videoBean.getData());
                // Replaces the held list with this page, where loadMore appends instead.
                AdPresenter.this.setList(videoBean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IAdContract.Model) this.model).loadVideos(new OnExtraListLoadedListener<VideoBean>(this) {
            @Override
            public void onLoaded(VideoBean baseBean) {
                this.onVideosLoaded(baseBean);
            }

            public void onVideosLoaded(VideoBean videoBean) {
                // Appends the page to the list kept by the base presenter and does not call
                // showData, so the view's data from the last refresh is left as it was.
                AdPresenter.this.appendList(videoBean.getData().getList());
            }
        });
    }
}
