/*
 * Makes the invite network calls: each method sends a request through the shared ApiClient along
 * with the presenter this model was built with, then subscribes the caller's listener to the
 * result.
 */
package com.dormerio.user.invite;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.InviteStatusBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class InviteModel extends ExtraBaseModel<IInviteContract.Presenter> implements IInviteContract.Model {



    public InviteModel(IInviteContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadStatus(OnExtraListLoadedListener<InviteStatusBean> onExtraListLoadedListener) {
        ApiClient.getInstance().requestWithPresenter(ApiRequests.inviteStatus(), presenter).subscribe(onExtraListLoadedListener);
    }

    @Override
    public void bindInviteCode(String code, OnExtraListLoadedListener<InviteStatusBean> onExtraListLoadedListener) {
        // The code goes to ApiRequests.invite as given; InviteActivity filters out empty input
        // before this is reached.
        ApiClient.getInstance().requestWithPresenter(ApiRequests.invite(code), presenter).subscribe(onExtraListLoadedListener);

    }
}
