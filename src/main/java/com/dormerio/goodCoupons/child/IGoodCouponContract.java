/*
 * Groups the model, view and presenter interfaces for the coupon list, extending the shared list
 * base interfaces.
 */
package com.dormerio.goodCoupons.child;

import com.dormerio.common.bean.GoodCouponBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface IGoodCouponContract {
    interface Model extends IExtraBaseModel {
        //加载数据
         void loadCoupons(OnExtraListLoadedListener<GoodCouponBean> listener);
    }

    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter{

    }
}
