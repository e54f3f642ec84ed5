package com.dormerio.third.jd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.base.bean.ActivityParamBean;
import com.base.util.LogUtil;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.UrlEncodeUtil;
import com.dormerio.h5.H5Activity;

/**
 * 京东：开普勒 SDK 不在本工程中，商品、链接、搜索、购物车和订单都用应用内 H5 页打开京东移动站。
 */
public class JDHelper {
    private final String TAG = getClass().getSimpleName();

    private static JDHelper helper;

    public static JDHelper getHelper() {
        if (helper == null) {
            synchronized (JDHelper.class) {
                if (helper == null) {
                    helper = new JDHelper();
                }
            }
        }
        return helper;
    }

    private JDHelper() {

    }

    private String detailUrl = "https://item.m.jd.com/product/";
    private String searchUrl = "https://so.m.jd.com/ware/search.action?keyword=";
    private String cartUrl = "https://p.m.jd.com/cart/cart.action";
    private String orderUrl = "https://wqs.jd.com/order/orderlist_merge.shtml";

    /**
     * 初始化开普勒（无 SDK，仅记录）
     */
    public void initJDKepler(Context context) {
        LogUtil.info(TAG, "initJDKepler");
    }

    /**
     * 推广跟单参数：当前用户id
     */
    public String getCustomerInfo() {
        return UserPrefs.getInstance().getUserId();
    }

    /**
     * 商品详情
     */
    public void openDetail(Activity activity, String skuId) {
        openH5(activity, detailUrl + skuId + ".html", "京东");
    }

    /**
     * 打开京东链接
     */
    public void openUrl(Activity activity, String url) {
        openH5(activity, url, "京东");
    }

    /**
     * 京东搜索
     */
    public void openSearch(Activity activity, String keyword) {
        openH5(activity, searchUrl + UrlEncodeUtil.urlEncode(keyword), "京东搜索");
    }

    /**
     * 京东购物车
     */
    public void openCart(Activity activity) {
        openH5(activity, cartUrl, "京东购物车");
    }

    /**
     * 京东订单
     */
    public void openOrder(Activity activity) {
        openH5(activity, orderUrl, "京东订单");
    }

    private void openH5(Activity activity, String url, String title) {
        LogUtil.info(TAG, "open url:" + url);
        Intent intent = new Intent(activity, H5Activity.class);
        ActivityParamBean param = new ActivityParamBean();
        param.setUrl(url);
        param.setTitle(title);
        intent.putExtra("activity_param", param);
        activity.startActivity(intent);
    }
}
