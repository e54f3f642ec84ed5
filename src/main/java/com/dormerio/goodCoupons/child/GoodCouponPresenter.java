/*
 * Drives a coupon list: it creates GoodCouponModel, and its refresh and loadMore both call the
 * same loadCoupons, differing only in whether the result replaces or extends the list.
 */
package com.dormerio.goodCoupons.child;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.GoodCouponBean;
import com.dormerio.common.bean.GoodCouponData;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

public class GoodCouponPresenter extends ExtraListBasePresenter implements IGoodCouponContract.Presenter {
    @Override
    public IBaseModel createModel() {
        // The model holds this presenter so it can read the page and state when loading.
        return createCouponModel();
    }

    public GoodCouponPresenter(IGoodCouponContract.View v) {
        super(v);
    }

    public IGoodCouponContract.Model createCouponModel() {
        return new GoodCouponModel(this);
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
        ((IGoodCouponContract.Model) model).loadCoupons(new OnExtraListLoadedListener<GoodCouponBean>(this) {
            @Override
            public void onLoaded(GoodCouponBean bean) {
                handleGoodCouponBean(bean);
            }


            public void handleGoodCouponBean(GoodCouponBean bean) {
                GoodCouponData data = bean.getData();
                setList(data.getList());

            }
        });
    }

    @Override
    public void loadMore() {
        ((IGoodCouponContract.Model) model).loadCoupons(new OnExtraListLoadedListener<GoodCouponBean>(this) {
            @Override
            public void onLoaded(GoodCouponBean bean) {
                handleGoodCouponBean(bean);
            }


            public void handleGoodCouponBean(GoodCouponBean bean) {
                GoodCouponData data = bean.getData();
                appendList(data.getList());
            }
        });
    }
}
