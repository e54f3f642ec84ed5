package com.dormerio.user.msg.msgDetail;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.MsgDetailBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class MsgDetailModel extends ExtraBaseModel<IMsgDetailContract.Presenter> implements IMsgDetailContract.Model {

    public MsgDetailModel(IMsgDetailContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadMsgDetails(OnExtraListLoadedListener<MsgDetailBean> listener) {
        // 页码和消息类型都取自 presenter：类型由 MsgDetailActivity 通过 setState 存入（1~8）
        int page = presenter.getPage();
        int type = presenter.getState();

        ApiClient.getInstance().requestWithPresenter(
                ApiRequests.userMessageList(page, type),
                presenter
        ).subscribe(listener);
    }
}
