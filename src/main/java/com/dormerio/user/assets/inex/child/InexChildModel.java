package com.dormerio.user.assets.inex.child;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.InexBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

/**
 * 收支明细 内页 Model
 */
public class InexChildModel extends ExtraBaseModel<IInexChildContract.Presenter> implements IInexChildContract.Model {
    public InexChildModel(IInexChildContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadInexList(OnExtraListLoadedListener<InexBean> listener) {
        // Read at call time, so the request uses the presenter's values at that moment. The type
        // sent is whatever getState returns.
        int page = presenter.getPage();
        int type = presenter.getState();

        // Tied to the presenter so its loading tip and response settings apply to this request.
        ApiClient.getInstance().requestWithPresenter(ApiRequests.incomeExpense(page, type), presenter).subscribe(listener);
    }
}
