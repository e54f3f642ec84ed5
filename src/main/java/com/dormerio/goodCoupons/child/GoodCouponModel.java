/*
 * Fetches one page of coupons for one category through ApiClient, passing results to the listener
 * the presenter supplies.
 */
package com.dormerio.goodCoupons.child;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.GoodCouponBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class GoodCouponModel extends ExtraBaseModel<IGoodCouponContract.Presenter>
        implements IGoodCouponContract.Model {
    public GoodCouponModel(IGoodCouponContract.Presenter p) {
        super(p);
    }

    @Override
    public void loadCoupons(OnExtraListLoadedListener<GoodCouponBean> listener) {
        // Page and type are read from the presenter at call time, so refresh and loadMore each
        // send the presenter's current values.
        int page = presenter.getPage();
        int type = presenter.getState();

        ApiClient
                .getInstance()
                .request(ApiRequests.goodCouponList(page, type))
                .subscribe(listener);
    }
}
