/*
 * Bridge for a page-driven order and cart flow: page scripts look up an order, hand cart data back
 * to the listener given at construction, and read or write a try counter. Order results come back
 * from ApiRequests2 through a listener and are posted on the default EventBus as a BeanEvent, so
 * they reach whichever subscriber listens for that event. All three counter methods use the same
 * SpUtil key, so every bridge instance reads and writes one shared value.
 */
package com.dormerio.common.webview;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.base.bean.SimpleBean;
import com.base.util.LogUtil;
import com.base.util.SpUtil;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.event.BeanEvent;
import com.dormerio.common.interfaces.OnSnactchListener;
import com.dormerio.common.interfaces.OnSnacthOrderListener;

import org.greenrobot.eventbus.EventBus;

@Keep
public class SnactchJsInterface {

    private final String TAG = getClass().getSimpleName();
    private ExtraBaseActivity activity;
    private OnSnactchListener onSnactchListener;

    public SnactchJsInterface(ExtraBaseActivity activity, OnSnactchListener onSnactchListener) {
        this.activity = activity;
        this.onSnactchListener = onSnactchListener;
    }

    /**
     * 查询订单
     */
    @JavascriptInterface
    public void loadOrderData(String orderId) {
        LogUtil.info(TAG, "loadOrderData content:" + orderId);
        // Blank ids make no request, so no event is posted.
        if (!TextUtils.isEmpty(orderId)) {
            ApiRequests2.getSnactchOrder(orderId, new OnSnacthOrderListener() {
                @Override
                public void onSnacthOrderListener(SimpleBean simpleBean) {
                    EventBus.getDefault().post(new BeanEvent(simpleBean));
                }
            });
        }
    }

    /**
     * 回传购物车数据
     */
    @JavascriptInterface
    public void loadCartData(String url) {
        LogUtil.info(TAG, "loadCartData content:" + url);
        // With a null listener the cart data is dropped without any error.
        if (onSnactchListener != null) {
            onSnactchListener.onSnatch(url);
        }
    }

    /**
     * 获取当前次数
     */
    @JavascriptInterface
    public int getTryCount() {
        return SpUtil.getIntOrZero("snatch_try_count");
    }

    /**
     * 保存当前次数
     */
    @JavascriptInterface
    public void setTryCount(int count) {
        SpUtil.putInt("snatch_try_count", count);
    }

    /**
     * 重置次数
     */
    @JavascriptInterface
    public void resetTryCount() {
        SpUtil.putInt("snatch_try_count", 0);
    }
}
