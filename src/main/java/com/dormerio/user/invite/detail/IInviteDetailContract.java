/*
 * Declares the model, view and presenter roles for the invite detail list; the model loads an
 * InviteDetailBean page through a listener, and the view and presenter add nothing to their list
 * base types.
 */
package com.dormerio.user.invite.detail;

import com.dormerio.common.bean.InviteDetailBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

public interface IInviteDetailContract {
    interface Model extends IExtraBaseModel {
        /**
         * The result reaches the caller only through the listener, so callers must handle it
         * there.
         */
        void loadDetail(OnExtraListLoadedListener<InviteDetailBean> listener);
    }

    interface View extends IExtraListBaseView {
    }

    interface Presenter extends IExtraListBasePresenter {
    }
}
