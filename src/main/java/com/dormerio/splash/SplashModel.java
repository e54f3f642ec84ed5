/*
 * Decides and applies the launch mode by comparing the version code stored under versionCodeKey
 * with the app's current one; applyOpenMode stores the current code for INSTALL and UPGRADE, so
 * the next launch of the same version reads NORMAL.
 */
package com.dormerio.splash;

import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.SpUtil;
import com.dormerio.common.enumerate.LoginTypeEnum;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.model.ExtraBaseModel;

public class SplashModel extends ExtraBaseModel<ISplashContract.Presenter> implements ISplashContract.Model {

    private final String versionCodeKey = "tjh_version_code";

    public SplashModel(ISplashContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void applyOpenMode() {
        int versionCode = ScreenUtils.getVersionCode();
        OpenModeEnum ome = getOpenMode();
        LogUtil.info(tag, "open mode code:" + ome.getCode() + ",msg:" + ome.getMsg());
        switch (ome) {
            case INSTALL:
                SpUtil.putInt(versionCodeKey, versionCode);
                presenter.showOpenMode(OpenModeEnum.INSTALL);
                break;
            case UPGRADE:
                presenter.showOpenMode(OpenModeEnum.UPGRADE);
                SpUtil.putInt(versionCodeKey, versionCode);

                // On upgrade of a signed-in user whose last login type is still NONE, a default
                // login type and the current user name are backfilled.
                boolean isLogin = LoginHelper.getInstance().isLoggedIn();
                if (isLogin) {
                    int lte = UserPrefs.getInstance().getLastLoginType();
                    if (lte == LoginTypeEnum.NONE.getCode()) {
                        UserPrefs.getInstance().setLastLoginType(LoginTypeEnum.TAOBAO.getCode());
                        UserPrefs.getInstance().setLastLoginUserName(UserPrefs.getInstance().getUserName());
                    }
                }

                break;
            case NORMAL:
                // A normal launch skips the guide and opens the main screen directly.
                presenter.navigateToMain();
                break;
            default:
                presenter.navigateToMain();
                break;
        }
    }

    @Override
    public OpenModeEnum getOpenMode() {
        int versionCodeLast = SpUtil.getInt(versionCodeKey, 0);
        int currentVersionCode = ScreenUtils.getVersionCode();
        // 0 is the default when nothing is stored, so a first install returns INSTALL; for example
        // stored 5 and current 7 gives UPGRADE, while stored 7 and current 7, or a lower current
        // code, gives NORMAL.
        if (versionCodeLast <= 0) {
            return OpenModeEnum.INSTALL;
        }

        if (currentVersionCode > versionCodeLast) {
            return OpenModeEnum.UPGRADE;
        }

        return OpenModeEnum.NORMAL;
    }

}
