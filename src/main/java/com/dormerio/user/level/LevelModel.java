/*
 * Sends the vip level request through the shared ApiClient, tied to the owning presenter. It
 * subscribes the caller's listener, which then receives the LevelBean result.
 */
package com.dormerio.user.level;

import com.base.device.ApiClient;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.LevelBean;
import com.dormerio.common.interfaces.OnExtraLoadedListener;
import com.dormerio.common.model.ExtraBaseModel;

/**
 * T等级特权
 */
public class LevelModel extends ExtraBaseModel<ILevelContract.Presenter> implements ILevelContract.Model {
    public LevelModel(ILevelContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void requestLevel(OnExtraLoadedListener<LevelBean> onExtraLoadedListener) {
        ApiClient.getInstance().requestWithPresenter(ApiRequests.vipLevel(), presenter).subscribe(onExtraLoadedListener);
    }
}
