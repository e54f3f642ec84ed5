/*
 * Connects the invite view to InviteModel: each call hands the model a listener that turns the
 * response into a view callback. A status response reaches statusSuccess only when it succeeds. A
 * bind response always shows its server message as a toast and calls actionSuccess only when it
 * succeeds.
 */
package com.dormerio.user.invite;

import com.base.bean.BaseBean;
import com.base.interfaces.IBaseModel;
import com.base.util.ToastUtil;
import com.dormerio.common.bean.InviteStatusBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraBasePresenter;

public class InvitePresenter extends ExtraBasePresenter implements IInviteContract.Presenter{


    /**
     * Supplies the model to the base class by delegating to createModel, which builds an
     * InviteModel tied to this presenter.
     */
    public IBaseModel createBaseModel() {
        return createModel();
    }

    public InvitePresenter(IInviteContract.View v) {
        super(v);
    }

    public IInviteContract.Model createModel() {
        return new InviteModel(this);
    }


    /**
     * A failed status response stops here with nothing shown.
     */
    @Override
    public void loadStatus() {
        ((IInviteContract.Model)model).loadStatus(new OnExtraListLoadedListener<InviteStatusBean>(this) {
            @Override
            public void onLoaded(InviteStatusBean resp) {
                handleInviteStatusBean(resp);
            }

            public void handleInviteStatusBean(InviteStatusBean resp) {
                if (resp.isSuccess()) {
                    ((IInviteContract.View)view).statusSuccess(resp.getData());
                }
            }
        });
    }

    @Override
    public void bindInviteCode(String code) {
        ((IInviteContract.Model)model).bindInviteCode(code, new OnExtraListLoadedListener<InviteStatusBean>(this) {
            @Override
            public void onLoaded(InviteStatusBean resp) {
                handleInviteStatusBean(resp);
            }

            public void handleInviteStatusBean(InviteStatusBean resp) {
                //成功也需要toast
                ToastUtil.show(resp.getError_message());
                // On failure actionSuccess is skipped, so the input dialog stays open.
                if (resp.isSuccess()) {
                    ((IInviteContract.View)view).actionSuccess();
                }

            }
        });

    }
}
