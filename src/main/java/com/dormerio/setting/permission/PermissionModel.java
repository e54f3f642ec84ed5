/*
 * Supplies the permission list by parsing a fixed JSON string into a PermissionBean and handing it
 * straight to the listener, with no network call. The data holds two entries, of types 2 and 3,
 * each with action, content and url fields. It also holds a privacy block with action and content
 * fields, which fills the footer.
 */
package com.dormerio.setting.permission;

import com.base.model.BaseModel;
import com.base.util.JsonUtil;
import com.dormerio.common.bean.PermissionBean;
import com.dormerio.common.interfaces.OnExtraListLoadedListener;

/**
 * 权限
 */

public class PermissionModel extends BaseModel<IPermissionContract.Presenter> implements IPermissionContract.Model {

    public PermissionModel(IPermissionContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadPermissions(OnExtraListLoadedListener<PermissionBean> listLoadedListener) {
        // Entries need a type that updatePermissionStates checks (1 to 3) for their grant state
        // ever to show as enabled.
        String json = "{\"error_code\":0,\"error_message\":\"true\",\"data\":{\"list\":[{\"type\":2,\"action\":\"允许乐享购使用存储空间\",\"content\":\"存储空间权限使用说明\",\"url\":\"https://app.example/html/permission/save.html\"},{\"type\":3,\"action\":\"允许乐享购查看电话信息\",\"content\":\"电话权限使用说明\",\"url\":\"https://app.example/html/permission/device.html\"}],\"privacy\":{\"action\":\"撤销同意《用户协议》和《隐私政策》\",\"content\":\"您需要授权同意乐享购《用户协议》和《隐私政策》后才可以使用该APP，请确认是否撤销（撤销后将退出登录并关闭应用）\"}}}";
        // onSuccess is called before loadPermissions returns.
        listLoadedListener.onSuccess(JsonUtil.fromJson(PermissionBean.class,json));
    }


}
