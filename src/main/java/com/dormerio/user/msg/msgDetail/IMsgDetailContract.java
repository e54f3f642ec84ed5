package com.dormerio.user.msg.msgDetail;

import com.dormerio.common.bean.MsgDetailBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

/**
 * 消息详情契约
 */
public interface IMsgDetailContract {
    /* View */
    interface View extends IExtraListBaseView {
    }

    /* Presenter */
    interface Presenter extends IExtraListBasePresenter {
    }

    /* Model */
    interface Model extends IExtraBaseModel {

        /**
         * 加载消息明细列表
         */
        void loadMsgDetails(OnExtraListLoadedListener<MsgDetailBean> listener);
    }
}
