/*
 * Fills the topic list page by page. refresh replaces the shown goods with the page the model
 * returns, and loadMore appends the following page. Both calls go through TopicModel, which reads
 * this presenter's keyword and page. Both require the response data to be a PageData holding the
 * item list.
 */
package com.dormerio.goods.topic;

import com.base.bean.BaseBean;
import com.base.bean.PageData;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.util.LogUtil;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class TopicPresenter extends ExtraListBasePresenter implements ITopicContract.Presenter {

    public TopicPresenter(ITopicContract.View view) {
        super(view);
    }

    @Override
    public ITopicContract.Model createModel() {
        // The model receives this presenter so it can read the keyword and page at request time.
        return new TopicModel(this);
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
    public void refresh() {
        LogUtil.info(tag, "onRefresh==");
        ((ITopicContract.Model) model).loadGoods(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean baseBean) {
                // The response's data must be a PageData, or the cast below throws.
                showRefreshedItems(baseBean);
            }

            public void showRefreshedItems(GoodsBean goodsInfoBeanBean) {
                // setList swaps out the items already shown, whereas loadMore's appendList keeps
                // them.
                setList(((PageData) goodsInfoBeanBean.getData()).getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((ITopicContract.Model) model).loadGoods(new OnExtraListLoadedListener<GoodsBean>(this) {
            // Same cast rule as in refresh: data holding a PageData.
            @Override
            public void onLoaded(GoodsBean baseBean) {
                showRefreshedItems(baseBean);
            }

            public void showRefreshedItems(GoodsBean goodsInfoBeanBean) {
                // The new page's items are placed after those already in the list.
                appendList(((PageData) goodsInfoBeanBean.getData()).getList());
            }
        });
    }
}
