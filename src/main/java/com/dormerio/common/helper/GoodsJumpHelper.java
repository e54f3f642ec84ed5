/*
 * Routes a tap on a goods item to the screen or external app that shows it, based on the item's
 * shop type and on display settings read from ConfigHelper. openGoods first requires a logged-in
 * user and may stop at the TAOBAO/TMALL authorisation step. It then records the view with
 * trackCommodity, shows a skip dialog and, one second later on the main thread, dispatches by shop
 * type. The TAOBAO/TMALL branch may call openTaobaoDetail and the JD branch calls openJd. The
 * context passed in is cast to ExtraBaseActivity, and to Activity for JD and detail lists, so it
 * must be one.
 */
package com.dormerio.common.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.base.bean.ActivityParamBean;
import com.base.util.LogUtil;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.TaoBaoControlInfo;
import com.dormerio.common.enumerate.GoodsTypeEnum;
import com.dormerio.common.util.ActivityUtils;
import com.dormerio.h5.TaoBaoH5Activity;
import com.dormerio.h5.X5Activity;
import com.dormerio.third.baiChuan.BaiChuanHelper;
import com.dormerio.third.jd.JDHelper;
import com.dormerio.third.pdd.PddHelper;
import com.dormerio.user.login.LoginActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GoodsJumpHelper {
    private final String logTag = getClass().getSimpleName();

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static GoodsJumpHelper instance;

    private GoodsJumpHelper() {
    }

    public static GoodsJumpHelper getInstance() {
        if (instance == null) {
            instance = new GoodsJumpHelper();
        }
        return instance;
    }

    /**
     * 跳转商品
     */
    public void openGoods(Context context, final GoodsInfo goods) {
        // A user who is not logged in is sent to LoginActivity, and nothing is tracked or opened.
        if (!LoginHelper.getInstance().isLoggedIn()) {
            ((ExtraBaseActivity) context).launchActivity(LoginActivity.class);
            return;
        }

        // Taobao and Tmall goods stop here when ActivityUtils.authSidIfNeeded returns true. Other
        // shop types go straight on to tracking.
        GoodsTypeEnum goodsTypeEnum = GoodsTypeEnum.getEnum(goods.getShop_type());
        if (goodsTypeEnum == GoodsTypeEnum.TAOBAO || goodsTypeEnum == GoodsTypeEnum.TMALL) {
            if (ActivityUtils.authSidIfNeeded(context)) {
                return;
            }
        }

        // Tracking and the skip dialog happen at once, while the actual jump waits for a
        // one-second timer delivered on the main thread, so the dialog is up for about a second
        // before another screen or app takes over.
        ApiRequests2.trackCommodity(goods);
        ((ExtraBaseActivity) context).showSkipDialog(goods);
        Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                LogUtil.info(logTag, "shop_type:" + goods.getShop_type());

                // The shop type is resolved again inside the callback; any type without a case
                // reaches default and nothing is opened.
                switch (GoodsTypeEnum.getEnum(goods.getShop_type())) {
                    case TAOBAO:
                    case TMALL: {
                        String tbk_coupon_url = goods.getTbk_coupon_url();
                        // When isOpenBaiChuanNoTaobao is true, the item opens as TaoBaoControlInfo
                        // directs. Otherwise it opens in X5Activity with the coupon URL, or with
                        // the plain tbk URL when the coupon URL is empty.
                        if (BaiChuanHelper.getHelper().isOpenBaiChuanNoTaobao()) {
                            TaoBaoControlInfo taoBaoControlInfo = ConfigHelper.getInstance().getTaoBaoControlInfo();
                            // Coupon mode 2001 with a non-empty coupon URL lets taobaoh5_show_mode
                            // choose: 2001 loads the URL in TaoBaoH5Activity, 3001 opens it
                            // through openH5, and any other value falls to openTaobaoDetail with
                            // the coupon URL.
                            if (taoBaoControlInfo.getCommodity_coupon_mode() == 2001 && !TextUtils.isEmpty(tbk_coupon_url)) {
                                int taobaoh5_show_mode = taoBaoControlInfo.getTaobaoh5_show_mode();
                                if (taobaoh5_show_mode == 2001) {
                                    ActivityParamBean activityParamBean = new ActivityParamBean();
                                    activityParamBean.setUrl(tbk_coupon_url);
                                    ((ExtraBaseActivity) context).launchActivityWithParam(TaoBaoH5Activity.class, activityParamBean);
                                } else if (taobaoh5_show_mode == 3001) {
                                	((ExtraBaseActivity) context).openH5(tbk_coupon_url);
                                } else {
                                    openTaobaoDetail(context, goods, tbk_coupon_url);
                                }
                            } else {
                                // An empty coupon URL falls back to getTbk_url; for example, a
                                // coupon URL of "" and a tbk URL X end in
                                // openTaobaoDetail(context, goods, X).
                                String url = tbk_coupon_url;
                                if (TextUtils.isEmpty(tbk_coupon_url)) {
                                    url = goods.getTbk_url();
                                }
                                openTaobaoDetail(context, goods, url);
                            }
                        } else {
                            String url = tbk_coupon_url;
                            if (TextUtils.isEmpty(tbk_coupon_url)) {
                                url = goods.getTbk_url();
                            }
                            ActivityParamBean activityParamBean = new ActivityParamBean();
                            activityParamBean.setUrl(url);
                            ((ExtraBaseActivity) context).launchActivityWithParam(X5Activity.class, activityParamBean);
                        }
                    }
                    break;
                    case JD:
                    case JD_SELF: {
                        // Both the SKU id and the tbk URL are passed, and openJd decides which one
                        // is used.
                        openJd((Activity) context, goods.getJd_id(), goods.getTbk_url());
                    }
                    break;
                    case PDD:
                    case PDD_FLAG: {
                        // PddHelper receives the whole goods object and decides on its own how to
                        // open it.
                        PddHelper.getHelper().openUrl(context, goods);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * detail_show_mode 2001 opens the item by SKU id through JDHelper.openDetail; any other value
     * opens the given URL instead.
     */
    public void openJd(Activity context, String jdSkuId, String url) {
        if (ConfigHelper.getInstance().getJdControlInfo().getDetail_show_mode() == 2001) {
            JDHelper.getHelper().openDetail(context, jdSkuId);
        } else {
            JDHelper.getHelper().openUrl(context, url);
        }
    }

    /**
     * commodity_show_mode 2001 launches TaoBaoH5Activity with only num_iid set, so url is ignored;
     * 3001 opens url through openH5; anything else opens BaiChuanHelper's detail list, which needs
     * an Activity context.
     */
    public void openTaobaoDetail(Context context, GoodsInfo goods, String url) {
        TaoBaoControlInfo taoBaoControlInfo = ConfigHelper.getInstance().getTaoBaoControlInfo();
        int commodity_show_mode = taoBaoControlInfo.getCommodity_show_mode();
        if (commodity_show_mode == 2001) {
            ActivityParamBean activityParamBean = new ActivityParamBean();
            activityParamBean.setNum_iid(goods.getNum_iid());
            ((ExtraBaseActivity) context).launchActivityWithParam(TaoBaoH5Activity.class, activityParamBean);
        } else if (commodity_show_mode == 3001) {
        	((ExtraBaseActivity) context).openH5(url);
        } else {
            BaiChuanHelper.getHelper().openDetailList((Activity) context, goods);
        }
    }
}
