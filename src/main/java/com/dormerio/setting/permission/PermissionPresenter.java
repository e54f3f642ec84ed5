/*
 * Connects the permission screen to PermissionModel. refresh asks the model for the data. When it
 * loads, refresh passes the bean's list to setList and the whole data object to the view's
 * showPermissions. loadMore does nothing because the list arrives in one piece.
 */
package com.dormerio.setting.permission;

import com.base.bean.BaseBean;
import com.base.interfaces.IBaseModel;
import com.dormerio.common.bean.PermissionBean;
import com.base.bean.PermissionInfo;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;
import com.dormerio.common.presenter.ExtraListBasePresenter;

import java.util.List;

/**
 * 权限
 */

public class PermissionPresenter extends ExtraListBasePresenter implements IPermissionContract.Presenter {

    public PermissionPresenter(IPermissionContract.View view) {
        super(view);
    }

    @Override
    public IBaseModel createModel() {
        return createPermissionModel();
    }

    public IPermissionContract.Model createPermissionModel() {
        return new PermissionModel(this);
    }

    @Override
    public void refresh() {
        ((IPermissionContract.Model)model).loadPermissions(new OnExtraListLoadedListener<PermissionBean>(this) {
            @Override
            public void onLoaded(PermissionBean model) {
                handleBean(model);
            }

            // bean.getData() must be non-null. setList runs before showPermissions, which then
            // reads the adapter's data to update the states.
            public void handleBean(PermissionBean bean){
                List<PermissionInfo> list = bean.getData().getList();
                PermissionPresenter.this.setList(list);

                ((IPermissionContract.View)PermissionPresenter.this.view).showPermissions(bean.getData());
            }
        });
    }

    @Override
    public void loadMore() {
    }
}
