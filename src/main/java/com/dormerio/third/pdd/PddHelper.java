/*
 * Opens Pinduoduo goods and links either in the installed Pinduoduo app through the Jinbao SDK or
 * in an in-app H5 page, from a lazily created shared instance. Both openUrl overloads read
 * PddControlInfo from ConfigHelper and may append a query parameter carrying JDHelper's customer
 * info before picking the route. openSdk sets the entryApp flag, which isEntryApp and setEntryApp
 * read and change.
 */
package com.dormerio.third.pdd;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.base.dialog.TipDialog;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.SpUtil;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.PddControlInfo;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.third.jd.JDHelper;
import com.xunmeng.duoduojinbao.JinbaoUtil;

public class PddHelper {
    private static PddHelper helper;

    private PddHelper() {
    }

    public static PddHelper getHelper() {
        if (helper == null) {
            synchronized (PddHelper.class) {
                if (helper == null) {
                    helper = new PddHelper();
                }
            }
        }
        return helper;
    }


    private final String TAG = this.getClass().getSimpleName();

    /**
     * Any exception from SDK init is caught and only logged, as is the init result, so startup
     * carries on either way.
     */
    public void init(Context context) {
        LogUtil.info(TAG, "init");
        try {
            JinbaoUtil.init(context, new JinbaoUtil.IOnInitCallback() {
                @Override
                public void onInitEnd(boolean b) {
                    LogUtil.info(TAG, "init onInitEnd b:" + b);
                }
            });
        } catch (Exception e) {
            LogUtil.info(TAG, "init e:" + e.getMessage());
        }
    }

    /**
     * Picks tbk_coupon_url when coupon_value is above 0, otherwise tbk_url; a coupon of 5 picks
     * the coupon link. The schema URL replaces it only when the app route is allowed and
     * schema_url is non-empty.
     */
    public void openUrl(Context context, GoodsInfo goodsInfo) {
        String skuUrl = goodsInfo.getTbk_url();
        if (goodsInfo.getCoupon_value() > 0) {
            skuUrl = goodsInfo.getTbk_coupon_url();
        }
        PddControlInfo pddControlInfo = ConfigHelper.getInstance().getPddControlInfo();
        LogUtil.info(TAG, "skip_url before:" + skuUrl);
        if (isAwakePddApp(pddControlInfo.getOpen_app()) && !TextUtils.isEmpty(goodsInfo.getSchema_url())) {
            skuUrl = goodsInfo.getSchema_url();
        }
        // The parameter is added only when switched on and its label is not already in the URL.
        // With label cid, a URL ending in ?x=1 gains &cid= plus the customer info, while a URL
        // with no ? gains ?cid= instead.
        if (pddControlInfo.getUrl_add_custom_param() == 1 && !skuUrl.contains(pddControlInfo.getCustom_param_label())) {
            if (skuUrl.contains("?")) {
                skuUrl = skuUrl + "&" + pddControlInfo.getCustom_param_label() + "=" + JDHelper.getHelper().getCustomerInfo();
            } else {
                skuUrl = skuUrl + "?" + pddControlInfo.getCustom_param_label() + "=" + JDHelper.getHelper().getCustomerInfo();
            }
        }

        LogUtil.info(TAG, "skip_url after:" + skuUrl);
        // Same test as above, so the SDK gets the schema URL and the H5 page gets the web URL; the
        // H5 route casts context to ExtraBaseActivity.
        if (isAwakePddApp(pddControlInfo.getOpen_app()) && !TextUtils.isEmpty(goodsInfo.getSchema_url())) {
            openSdk(context, skuUrl);
        } else {
            ((ExtraBaseActivity) context).openH5(skuUrl);
        }
    }

    /**
     * Unlike the goods overload there is no schema check: when the app route is allowed, the given
     * URL goes to the SDK as it is after the same parameter step.
     */
    public void openUrl(Context context, String url) {
        PddControlInfo pddControlInfo = ConfigHelper.getInstance().getPddControlInfo();
        LogUtil.info(TAG, "skip_url before:" + url);
        if (pddControlInfo.getUrl_add_custom_param() == 1 && !url.contains(pddControlInfo.getCustom_param_label())) {
            if (url.contains("?")) {
                url = url + "&" + pddControlInfo.getCustom_param_label() + "=" + JDHelper.getHelper().getCustomerInfo();
            } else {
                url = url + "?" + pddControlInfo.getCustom_param_label() + "=" + JDHelper.getHelper().getCustomerInfo();
            }
        }

        LogUtil.info(TAG, "skip_url after:" + url);
        if (isAwakePddApp(pddControlInfo.getOpen_app())) {
            openSdk(context, url);
        } else {
            ((ExtraBaseActivity) context).openH5(url);
        }
    }

    /**
     * Sets entryApp to true before handing the URL to JinbaoUtil.openPdd, so the flag is raised
     * whenever this route is taken.
     */
    private void openSdk(Context context, String skuUrl) {
        StringBuilder pddopen = new StringBuilder();
        pddopen.append(skuUrl);
        LogUtil.info(TAG, "pddopen:" + pddopen.toString());
        entryApp = true;
        JinbaoUtil.openPdd(pddopen.toString(), "tjh://platform/pdd");
    }

    /**
     * True only when the server's open_app is 1 and the Pinduoduo package is installed; any other
     * open_app value falls back to H5.
     */
    private boolean isAwakePddApp(int open_app) {
        return open_app == 1 && ScreenUtils.isAppInstalled("com.xunmeng.pinduoduo");
    }

    /**拼多多返利规则提示框，可选择不再提醒*/
    public void checkTipDialog(Context context) {
        LogUtil.info(TAG, "checkTipDialog 11111");
        // An empty or null tip text means no dialog.
        String tips = ConfigHelper.getInstance().getPddControlInfo().getFirst_dialog_tip();
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        // Defaults to true, so the dialog shows until the user taps 不再提醒, which stores false; 知道了
        // only dismisses, so the dialog shows again on the next call.
        Boolean isRemind = SpUtil.getBoolean("pdd_tip_dialog_remind", true);//默认提醒
        if (isRemind) {
            final TipDialog dialog = new TipDialog(context);
            dialog.setTitle("拼多多返利规则")
                    .setContent(tips)
                    .setConfirmText("知道了")
                    .setCancelText("不再提醒")
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SpUtil.putBoolean("pdd_tip_dialog_remind", false);
                            dialog.dismiss();
                        }
                    })
                    .showWithButtons();
        }
    }

    /**判断进入拼多多APP**/
    private boolean entryApp = false;

    /**
     * True once openSdk has run; within this class only setEntryApp can clear it.
     */
    public boolean isEntryApp() {
        return entryApp;
    }

    public void setEntryApp(boolean entryApp) {
        this.entryApp = entryApp;
    }
}
