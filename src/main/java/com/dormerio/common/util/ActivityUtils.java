/*
 * Decides whether an action has to stop so that an authorization step can run first, and starts
 * that step. The two auth methods read a flag from UserPrefs. When the flag is 0, they call
 * BaiChuanHelper.topAuth right away if the user is already logged in, or after authLogin succeeds
 * if not, and they return true so the caller gives up its action. needsTaobaoAuth applies the RID
 * check only to TAOBAO and TMALL goods. Any Context passed in is cast to Activity.
 */
package com.dormerio.common.util;

import android.app.Activity;
import android.content.Context;

import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.enumerate.BindLmEnum;
import com.dormerio.common.enumerate.GoodsTypeEnum;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.third.baiChuan.AuthLoginCallBack;
import com.dormerio.third.baiChuan.BaiChuanAuthBean;
import com.dormerio.third.baiChuan.BaiChuanHelper;

public class ActivityUtils {

    /**
     * Returns true whenever getIsSid() is 0. The authorization finishes later, possibly after a
     * login, so true only means "stop now", not that authorization succeeded. A Context that is
     * not an Activity fails the cast with ClassCastException.
     */
    public static boolean authSidIfNeeded(final Context context) {
        if (UserPrefs.getInstance().getIsSid() == 0) {
            if (BaiChuanHelper.getHelper().isAuthLogin()) {
                BaiChuanHelper.getHelper().topAuth((Activity) context, BindLmEnum.SID);
            } else {
                BaiChuanHelper.getHelper().authLogin(new AuthLoginCallBack() {
                    @Override
                    public void loginSuccess(BaiChuanAuthBean baiChuanAuthBean) {
                        BaiChuanHelper.getHelper().topAuth((Activity) context, BindLmEnum.SID);
                    }

                    // A failed login does nothing; the method has already returned true, so the
                    // caller's action is simply dropped.
                    @Override
                    public void loginFailure(int i, String s) {
                    }
                });
            }
            return true;
        }
        return false;
    }

    /**
     * Because && short-circuits, authRidIfNeeded runs, and may start authorization, only for
     * TAOBAO or TMALL goods. For example, a JD shop type returns false without touching UserPrefs.
     */
    public static boolean needsTaobaoAuth(final Context context, GoodsInfo goodsInfo) {
        GoodsTypeEnum goodsTypeEnum = GoodsTypeEnum.getEnum(goodsInfo.getShop_type());
        if ((goodsTypeEnum == GoodsTypeEnum.TAOBAO || goodsTypeEnum == GoodsTypeEnum.TMALL) &&
                authRidIfNeeded(context)) {
            return true;
        }
        return false;
    }

    /**
     * Same flow as authSidIfNeeded, but keyed on getIsRid() and authorizing with BindLmEnum.RID.
     */
    public static boolean authRidIfNeeded(final Context context) {
        if (UserPrefs.getInstance().getIsRid() == 0) {
            if (BaiChuanHelper.getHelper().isAuthLogin()) {
                BaiChuanHelper.getHelper().topAuth((Activity) context, BindLmEnum.RID);
            } else {
                BaiChuanHelper.getHelper().authLogin(new AuthLoginCallBack() {
                    @Override
                    public void loginSuccess(BaiChuanAuthBean baiChuanAuthBean) {
                        BaiChuanHelper.getHelper().topAuth((Activity) context, BindLmEnum.RID);
                    }

                    @Override
                    public void loginFailure(int i, String s) {

                    }
                });
            }
            return true;
        }
        return false;
    }

    /**
     * 页面是否正在关闭：关闭中的页面不再打开新页面
     */
    public static boolean isFinishing(Activity activity) {
        return activity.isFinishing();
    }

}
