/*
 * Old-style request layer. Each public method puts its arguments into a new map as strings and
 * calls post with a fixed path. post wraps them in an APIBean, adds user_id and check, sends it
 * through ApiClient and hands the raw response text to ResponseCallback. A success reports 200
 * with the text; an error reports the throwable and its message. Nothing is parsed here, so each
 * caller decodes the JSON text itself.
 */
package com.dormerio.d;

import android.content.Context;

import com.base.bean.APIBean;
import com.base.device.ApiClient;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.AppEnvironment;

import java.util.HashMap;

import rx.Subscriber;

/**
 * 旧版页面的请求：经 ApiClient 发到服务器，把返回的 JSON 文本交给 ResponseCallback
 */
public class RequestManager {

    private static RequestManager instance;

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    private RequestManager() {

    }

    /**
     * 带上 user_id 和 check 发请求
     */
    void post(Context context, String path, HashMap<String, String> params, final ResponseCallback callback) {
        APIBean apiBean = new APIBean(path);
        // Caller entries are copied into the APIBean before user_id and check are added.
        for (String key : params.keySet()) {
            apiBean.putParam(key, params.get(key));
        }
        // Concatenating an empty string turns a null user id into the text null instead of leaving
        // the parameter out.
        apiBean.putParam("user_id", UserPrefs.getInstance().getUserId() + "");
        // check is hashed from the same user id, so both parameters describe the same user.
        apiBean.putParam("check", AppEnvironment.getCheckCode() + "");
        ApiClient.getInstance().request(apiBean).subscribe(new Subscriber<String>() {
            // Completion needs no action, because success and failure have already reached the
            // callback.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is passed along with its message, since the message alone may be
                // null.
                callback.onLoadFail(e, e.getMessage());
            }

            @Override
            public void onNext(String content) {
                // 200 is a constant written here, not a status read from the response.
                callback.onLoadSuccess(200, content);
            }
        });
    }

    //================================= 夺宝 =================================

    /**
     * 夺宝列表，page 从 0 开始，每页 10 期
     */
    public void loadTreasureList(Context context, int page, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // Page is sent as decimal text, so page 0 is sent as "0", the first page.
        params.put("page", page + "");
        post(context, "treasure/list", params, callback);
    }

    /**
     * 一期夺宝的详情
     */
    public void loadTreasureDetail(Context context, String issue, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The issue string is sent unchanged under issue.
        params.put("issue", issue);
        post(context, "treasure/detail", params, callback);
    }

    /**
     * 我的夺宝记录，type：treasurerecording 进行中 / treasurerecordover 已揭晓 / treasurerecordprize 中奖
     */
    public void loadTreasureRecord(Context context, String type, int page, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // type should be one of the three record names listed above and is sent as given.
        params.put("type", type);
        params.put("page", page + "");
        post(context, "treasure/record", params, callback);
    }

    /**
     * 揭晓结果
     */
    public void loadTreasureUnveil(Context context, int page, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        post(context, "treasure/unveil", params, callback);
    }

    /**
     * 用集分宝购买一期夺宝的 number 人次
     */
    public void purchaseTreasure(Context context, String issue, int number, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("issue", issue);
        // For example, issue 123 with number 5 sends issue=123 and number=5 to treasure/purchase.
        params.put("number", number + "");
        post(context, "treasure/purchase", params, callback);
    }

    //================================= 集分宝、支付宝 =================================

    /**
     * 绑定支付宝（与新版 BindAlipayActivity 同一请求 alipay）
     */
    public void bindAlipay(Context context, String alipay, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("alipay", alipay);
        // Same path and parameter as modifyAlipay, so the server sees no difference between
        // binding and changing.
        post(context, "alipay", params, callback);
    }

    /**
     * 修改支付宝：新版绑定和修改是同一请求 alipay
     */
    public void modifyAlipay(Context context, String alipay, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("alipay", alipay);
        post(context, "alipay", params, callback);
    }

    /**
     * 收支明细（新版 inex）：type 为记录类型，page 从 1 开始
     */
    public void loadInExDetails(Context context, String type, int page, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("type", type);
        // page and type both go to the path inex together with user_id and check.
        post(context, "inex", params, callback);
    }

    /**
     * 积分墙单显开关（点乐、点入、有米、贝多各自是否显示）和说明，新版没有这一请求
     */
    public void request(Context context, ResponseCallback callback) {
        // This request adds no parameters of its own, so only user_id and check are sent.
        post(context, "jfq/singleshow", new HashMap<String, String>(), callback);
    }

    //================================= 商品、订单、消息 =================================

    /**
     * 分类商品：标题为分类名，sort 为排序页的排序（如 volume_desc），orderType 1 降序 2 升序，每页 20 个
     */
    public void loadCateCommodities(Context context, String title, String sort, String priceMin, String priceMax, int orderType, int page, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The "" concatenations turn a null argument into the text null, so filters that are not
        // set should be passed as empty strings.
        params.put("keyword", title + "");
        params.put("sort", sort + "");
        params.put("start_price", priceMin + "");
        params.put("end_price", priceMax + "");
        // Here the direction flag is sent as order_type, while the high-rebate list sends the same
        // kind of flag as sort_type.
        params.put("order_type", orderType + "");
        params.put("page", page + "");
        post(context, "commodity/cate", params, callback);
    }

    /**
     * 高返利商品：标题为关键字，sortType 1 降序 2 升序，每页 20 个
     */
    public void loadHighRebateList(Context context, String title, String minPrice, String maxPrice, int sortType, int page, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("keyword", title + "");
        params.put("start_price", minPrice + "");
        params.put("end_price", maxPrice + "");
        // For example, sortType 2 with page 3 sends sort_type=2 and page=3.
        params.put("sort_type", sortType + "");
        params.put("page", page + "");
        post(context, "commodity/high_rebate", params, callback);
    }

    /**
     * 消息列表，一页
     */
    public void getMessages(Context context, int page, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", page + "");
        // Only page is added; the user is identified by the user_id and check that post adds.
        post(context, "user/message/list", params, callback);
    }

    /**
     * 返利订单列表，一页
     */
    public void getOrders(Context context, int page, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", page + "");
        // The page goes to order/rebate the same way as for messages.
        post(context, "order/rebate", params, callback);
    }

    /**
     * 补单：按订单号找回订单
     */
    public void replenishOrder(Context context, String orderNumber, ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The order number is sent to clientorder under the key detail_order.
        params.put("detail_order", orderNumber);
        post(context, "clientorder", params, callback);
    }
}
