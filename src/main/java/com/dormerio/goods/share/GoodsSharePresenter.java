/*
 * Drives the share screen. It creates a GoodsShareModel, asks it for share data for a platform
 * type and an id, and routes the answer to the view. A successful response goes to showGoodsShare.
 * A failed one switches the view to its empty state and writes the server's error message into the
 * empty view's title.
 */
package com.dormerio.goods.share;

import com.base.bean.BaseBean;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.widget.EmptyView;
import com.dormerio.common.bean.GoodsShareBean;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.presenter.ExtraBasePresenter;

public class GoodsSharePresenter extends ExtraBasePresenter implements IGoodsShareContract.Presenter {

    public GoodsSharePresenter(IGoodsShareContract.View view) {
        super(view);
    }

    @Override
    public IGoodsShareContract.Model createModel() {
        // Each call builds a new model holding this presenter, which the model passes along with
        // every request it sends.
        return new GoodsShareModel(this);
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    public void loadGoodsShare(String platform_type, String id) {
        ((IGoodsShareContract.Model) model).loadGoodsShareData(platform_type, id, new OnExtraLoadedListener<GoodsShareBean>(this) {
            @Override
            public void onLoaded(GoodsShareBean baseBean) {
                handleShare(baseBean);
            }

            public void handleShare(GoodsShareBean shareBean) {
                // On failure the empty view is shown first and then retitled. getEmptyView must
                // return an EmptyView here, or the cast throws.
                if (shareBean.isSuccess()) {
                    ((IGoodsShareContract.View) view).showGoodsShare(shareBean.getData());
                } else {
                    ((IGoodsShareContract.View) view).showEmpty();
                    ((EmptyView) ((IGoodsShareContract.View) view).getEmptyView())
                            .setTitle(shareBean.getError_message());
                }
            }
        });
    }
}
