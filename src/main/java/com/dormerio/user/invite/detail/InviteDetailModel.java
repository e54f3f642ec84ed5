package com.dormerio.user.invite.detail;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.InviteDetailBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class InviteDetailModel extends ExtraBaseModel<IInviteDetailContract.Presenter> implements IInviteDetailContract.Model {

    public InviteDetailModel(IInviteDetailContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadDetail(OnExtraListLoadedListener<InviteDetailBean> listener) {
        // The request type follows the presenter's state (the tab): exactly 1 asks for "order"
        // records, anything else, including 0, asks for "invite". The page also comes from the
        // presenter.
        int page = presenter.getPage();
        String type = "";
        int tab = presenter.getState();
        if (tab == 1) {
            type = "order";
        } else {
            type = "invite";
        }

        ApiClient.getInstance().requestWithPresenter(
                ApiRequests.inviteDetailList(type, page),
                presenter
        ).subscribe(listener);
    }
}
