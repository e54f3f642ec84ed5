/*
 * Fetches the withdrawal status from the server. fetchWithdraw sends the withdrawStatus request
 * through ApiClient, tied to the owning presenter, and subscribes the caller's listener to the
 * result.
 */
package com.dormerio.user.assets.withdraw;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.WithdrawBean;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class WithdrawModel extends ExtraBaseModel<IWithdrawContract.Presenter> implements IWithdrawContract.Model {

    public WithdrawModel(IWithdrawContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void fetchWithdraw(OnExtraLoadedListener<WithdrawBean> listener) {
        ApiClient.getInstance().requestWithPresenter(ApiRequests.withdrawStatus(), presenter).subscribe(listener);
    }
}
