/*
 * Groups the view, presenter and model roles of the permission screen. The model loads a
 * PermissionBean through an extra-list listener, and the view receives the whole PermissionData to
 * render the footer and the permission states.
 */
package com.dormerio.setting.permission;

import com.dormerio.common.bean.PermissionBean;
import com.dormerio.common.bean.PermissionData;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

/**
 * 权限
 */

public interface IPermissionContract {


    interface View extends IExtraListBaseView{

        /**
         * The presenter calls this after it has passed the list to setList, so the adapter rows
         * already exist when the view handles the data.
         */
        void showPermissions(PermissionData permissionData);
    }

    interface Presenter extends IExtraListBasePresenter{

    }

    interface Model extends IExtraBaseModel{

        /**
         * 获取权限列表
         */
        void loadPermissions(OnExtraListLoadedListener<PermissionBean> listLoadedListener);
    }
}
