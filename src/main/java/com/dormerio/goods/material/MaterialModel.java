/*
 * Fetches one page of goods for a material. It reads the item id and page number from the
 * presenter and builds the request with ApiRequests. It sends the request through the shared
 * ApiClient tied to the presenter and subscribes the caller's listener to the result.
 */
package com.dormerio.goods.material;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.GoodsBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

public class MaterialModel extends ExtraBaseModel<IMaterialContract.Presenter> implements IMaterialContract.Model {
    public MaterialModel(IMaterialContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadGoodsList(OnExtraListLoadedListener<GoodsBean> callBackLoadingListener) {
        // The item id is sent as the material id, turned into a string by concatenation.
        String materialId = presenter.getItemId() + "";
        int page = presenter.getPage();
        ApiClient.getInstance().requestWithPresenter(ApiRequests.optionMaterial(materialId, page), presenter).subscribe(callBackLoadingListener);
    }
}
