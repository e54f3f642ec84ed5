/*
 * Drives the material goods list. The base presenter calls createModel to get a MaterialModel.
 * refresh and loadMore ask that model for a page, each passing a listener whose onLoaded puts the
 * returned goods into the list. The two configure methods pick EMPTY response handling and the
 * LOADING request tip for the base class.
 */
package com.dormerio.goods.material;

import com.base.bean.BaseBean;
import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.base.util.LogUtil;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class MaterialPresenter extends ExtraListBasePresenter implements IMaterialContract.Presenter {
    public MaterialPresenter(IMaterialContract.View view) {
        super(view);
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
    public IBaseModel createModel() {
        return createMaterialModel();
    }

    /**
     * createModel goes through this method, handing the model this presenter so it can read the
     * item id and page.
     */
    public IMaterialContract.Model createMaterialModel() {
        return new MaterialModel(this);
    }

    /**
     * Refresh replaces the whole list with the first result, while loadMore appends to it; both
     * use the same model call and differ only in appendList versus setList.
     */
    @Override
    public void refresh() {
        LogUtil.info(this.tag, "onRefresh==");
        ((IMaterialContract.Model) this.model).loadGoodsList(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean baseBean) {
                onRefreshed(baseBean);
            }

            public void onRefreshed(GoodsBean baseBean) {
                MaterialPresenter.this.setList(baseBean.getData().getList());
            }
        });
    }

    @Override
    public void loadMore() {
        ((IMaterialContract.Model) this.model).loadGoodsList(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void onLoaded(GoodsBean baseBean) {
                onRefreshed(baseBean);
            }

            public void onRefreshed(GoodsBean baseBean) {
                // Appends instead of replacing. This method does not change the page itself; the
                // model reads whatever getPage returns when the request is built.
                MaterialPresenter.this.appendList(baseBean.getData().getList());
            }
        });
    }
}
