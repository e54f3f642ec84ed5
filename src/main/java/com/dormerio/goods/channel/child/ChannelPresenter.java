/*
 * Runs the channel goods list through ChannelModel. refresh replaces the list with the loaded page
 * and loadMore appends it, both using the LOADING request tip and the EMPTY response operation.
 * The model reads the page, keyword and search key from this presenter, so the fragment sets them
 * before the first refresh.
 */
package com.dormerio.goods.channel.child;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class ChannelPresenter extends ExtraListBasePresenter implements IChannelContract.Presenter {

    public ChannelPresenter(IChannelContract.View view) {
        super(view);
    }

    @Override
    public IBaseModel createModel() {
        return createChannelModel();
    }

    /**
     * Builds a new ChannelModel each call, tied to this presenter so it can read the request
     * values.
     */
    public IChannelContract.Model createChannelModel() {
        return new ChannelModel(this);
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        //请求时的状态：加载
        return APIReqTipEnum.LOADING;
    }

    @Override
    public void refresh() {
        ((IChannelContract.Model) (model)).loadGoods(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean rp) {
                setList(rp.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IChannelContract.Model) (model)).loadGoods(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean rp) {
                appendList(rp.getData().getList());
            }

        });
    }

}
