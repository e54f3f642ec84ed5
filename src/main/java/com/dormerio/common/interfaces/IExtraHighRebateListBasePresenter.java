/*
 * Adds high-rebate data to the list presenter contract: the rebate results, the control info and
 * the query parameters the lookup needs, and a way to resume list loading once rebate handling is
 * done or skipped.
 */
package com.dormerio.common.interfaces;

import com.dormerio.common.bean.HighRebateControlInfo;
import com.dormerio.third.taobao.HighRebateInfo;

import java.util.HashMap;

/**
 * 带高返数据的列表 Presenter 契约
 */
public interface IExtraHighRebateListBasePresenter extends IExtraListBasePresenter {
    /**
     * 高返商品信息，以num_iid为key
     */
    HashMap<String, HighRebateInfo> getRebateInfoMap();

    HighRebateControlInfo getControlInfo();

    /**
     * 高返查询参数
     */
    HashMap<String, String> getRebateUrlMap();

    /**
     * 高返数据处理完（或跳过）后继续加载列表，isRefresh区分刷新与加载更多
     */
    void loadListAfterRebate(boolean isRefresh);
}
