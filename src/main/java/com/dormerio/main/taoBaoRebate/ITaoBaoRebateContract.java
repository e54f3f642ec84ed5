/*
 * Declares the contract tying the rebate screen's presenter, model and view together. The model
 * fetches a page of rebate data for a listener. The view, besides the list behaviour it inherits,
 * receives the response data for its header.
 */
package com.dormerio.main.taoBaoRebate;

import com.dormerio.common.bean.TaoBaoRebateBean;
import com.dormerio.common.bean.TaoBaoRebateData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraLoadedListener;

public interface ITaoBaoRebateContract {

    interface Presenter extends IExtraListBasePresenter {
    }

    interface Model extends IExtraBaseModel {
        /**
         * 获取淘宝返利列表
         * @param listener http监听
         */
        void loadRebateList(OnExtraLoadedListener<TaoBaoRebateBean> listener);
    }

    interface View extends IExtraListBaseView {
        /**
         *  初始head数据
         * @param data 返利实体
         */
        void updateHead(TaoBaoRebateData data);
    }
}
