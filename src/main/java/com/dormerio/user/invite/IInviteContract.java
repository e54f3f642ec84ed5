/*
 * Defines the three roles of the invite screen. The view receives invite status and a bind-success
 * signal, the presenter starts the status load and the code binding, and the model makes the
 * matching requests and reports back through a listener.
 */
package com.dormerio.user.invite;

import com.dormerio.common.bean.InviteStatusBean;
import com.dormerio.common.bean.InviteStatusData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface IInviteContract {

    interface View extends IExtraBaseView {
        void statusSuccess(InviteStatusData inviteStatusData);

        void actionSuccess();
    }

    interface Presenter extends IExtraBasePresenter {
        void loadStatus();

        void bindInviteCode(String code);
    }

    interface Model extends IExtraBaseModel {
        void loadStatus(OnExtraListLoadedListener<InviteStatusBean> onExtraListLoadedListener);

        /**
         * Binding uses InviteStatusBean as its response type, the same type as the status load.
         */
        void bindInviteCode(String code,OnExtraListLoadedListener<InviteStatusBean> onExtraListLoadedListener);
    }

}
