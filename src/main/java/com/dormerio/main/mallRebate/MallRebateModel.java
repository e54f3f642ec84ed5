/*
 * Fetches the mall rebate index for the presenter. The request URL and parameters come from
 * ApiRequests, and the response stream is handed to the given listener, which receives the
 * MallRebateBean or the failure.
 */
package com.dormerio.main.mallRebate;

import com.base.bean.APIBean;
import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.MallRebateBean;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class MallRebateModel extends ExtraBaseModel<IMallRebateContract.Presenter> implements IMallRebateContract.Model {
    public MallRebateModel(IMallRebateContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadRebate(OnExtraLoadedListener<MallRebateBean> listener) {
        // Loads the mall index unencrypted. The result goes to the listener.
        APIBean apiBean = ApiRequests.mallRebateIndex();
        // The listener itself is the subscriber, so the model keeps no result of its own.
        ApiClient.getInstance().
                requestPlain(apiBean.getUrl(), apiBean.getMap())
                .subscribe(listener);
    }
}
