/*
 * Builds APIBean request descriptors for the app's server endpoints, one static factory per
 * request, with nothing shared between calls except the singletons read inside addCommonParams.
 * Each factory creates a fresh APIBean from a relative path and fills its fields as text. Most
 * factories then pass the bean through addCommonParams, which attaches the current user id and
 * check code. The login, register, password and SMS-code builders and phoneAuth skip that step, so
 * they send only their own fields. Values are turned into text with + "" concatenation, so numbers
 * become their decimal digits and a null string becomes "null".
 */
package com.dormerio.common.api;

import android.os.Build;
import android.text.TextUtils;

import com.base.bean.APIBean;
import com.dormerio.common.util.AppEnvironment;
import com.dormerio.common.helper.UserPrefs;

/**
 * 接口拼接请求
 */
public class ApiRequests {

    /**
     * 追加公共参数
     */
    private static APIBean addCommonParams(APIBean apiBean) {
        // Both values are read when the bean is built, not when it is sent, so a bean keeps the
        // user id that was current at build time. The + "" concatenation turns whatever
        // getUserId() and getCheckCode() return into text.
        apiBean.putParam("user_id", UserPrefs.getInstance().getUserId() + "");
        apiBean.putParam("check", AppEnvironment.getCheckCode() + "");
        // The bean is changed in place and the same instance is returned, which lets every builder
        // end with return addCommonParams(apiBean).
        return apiBean;
    }

    //================================= block 1 登录、注册 =================================

    public static APIBean register(String phone, String code, String password) {
        // Built without addCommonParams, so only phone, code and password are sent, with no
        // user_id or check. The values are passed as given, without the + "" conversion used by
        // most later builders.
        APIBean apiBean = new APIBean("login/local/register");
        apiBean.putParam("phone", phone);
        apiBean.putParam("code", code);
        apiBean.putParam("password", password);
        return apiBean;
    }

    /**
     * Like register, this skips addCommonParams, so the request carries only phone and password.
     */
    public static APIBean login(String phone, String pwd) {
        APIBean apiBean = new APIBean("login/local/login");
        apiBean.putParam("phone", phone);
        apiBean.putParam("password", pwd);
        return apiBean;
    }

    /**
     * The Taobao id, name and image are sent under uid, username and favicon. No common fields are
     * added.
     */
    public static APIBean authTaobao(String taobaoUserId, String taobaoName, String taobaoImg) {
        APIBean apiBean = new APIBean("login/auth/taobao");
        apiBean.putParam("uid", taobaoUserId);
        apiBean.putParam("username", taobaoName);
        apiBean.putParam("favicon", taobaoImg);
        return apiBean;
    }

    /**
     * Unlike the other requests in this block, this one goes through addCommonParams, so it also
     * sends the current user_id and check. Its verification code travels under phone_code rather
     * than code.
     */
    public static APIBean thirdLoginTaobao(String phone, String phoneCode, String pwd) {
        APIBean apiBean = new APIBean("login/third/taobao");
        apiBean.putParam("phone", phone);
        apiBean.putParam("phone_code", phoneCode);
        apiBean.putParam("password", pwd);
        return addCommonParams(apiBean);
    }

    /**
     * Same three fields as register under a different path, again with no common fields.
     */
    public static APIBean forgetPassword(String phone, String code, String pwd) {
        APIBean apiBean = new APIBean("login/local/forget_pwd");
        apiBean.putParam("phone", phone);
        apiBean.putParam("code", code);
        apiBean.putParam("password", pwd);
        return apiBean;
    }

    //================================= block 2 验证码发送 =================================

    public static APIBean sendRegisterCode(String phone) {
        // The three SMS requests differ only in their path. Each sends just the phone, with no
        // user_id or check.
        APIBean apiBean = new APIBean("sms/verification_code/register");
        apiBean.putParam("phone", phone);
        return apiBean;
    }

    public static APIBean sendForgetPwdCode(String phone) {
        APIBean apiBean = new APIBean("sms/verification_code/forget_pwd");
        apiBean.putParam("phone", phone);
        return apiBean;
    }

    public static APIBean sendBindPhoneCode(String phone) {
        APIBean apiBean = new APIBean("sms/verification_code/bind_phone");
        apiBean.putParam("phone", phone);
        return apiBean;
    }

    /**
     * Carries no fields of its own; its whole payload is the user_id and check added by
     * addCommonParams.
     */
    public static APIBean appInit() {
        APIBean apiBean = new APIBean("app/init");
        return addCommonParams(apiBean);
    }

    public static APIBean commodityIndex(int page, String keyWord) {
        APIBean apiBean = new APIBean("commodity/index");
        // Every value is sent as text: page 2 becomes "2", and a null keyword becomes the four
        // letters "null" rather than being left out.
        apiBean.putParam("page", page + "");
        apiBean.putParam("keyword", keyWord + "");
        return addCommonParams(apiBean);
    }

    public static APIBean commodityChannel(int page, String channel, String keyWord) {
        // Same fields as commodityIndex plus channel, under the commodity/channel path.
        APIBean apiBean = new APIBean("commodity/channel");
        apiBean.putParam("page", page + "");
        apiBean.putParam("channel", channel + "");
        apiBean.putParam("keyword", keyWord + "");
        return addCommonParams(apiBean);
    }

    public static APIBean commoditySearch(int page, String keyWord) {
        // Same fields as commodityIndex under commodity/search. searchCommodityFiltered uses this
        // path too, adding filter fields.
        APIBean apiBean = new APIBean("commodity/search");
        apiBean.putParam("page", page + "");
        apiBean.putParam("keyword", keyWord + "");
        return addCommonParams(apiBean);
    }

    public static APIBean robCommodity(int page) {
        APIBean apiBean = new APIBean("commodity/rob");
        apiBean.putParam("page", page + "");
        return addCommonParams(apiBean);
    }

    public static APIBean taobaoRebate(int page) {
        APIBean apiBean = new APIBean("commodity/taobao_rebate");
        apiBean.putParam("page", page + "");
        return addCommonParams(apiBean);
    }

    public static APIBean likeCommodity(String shopType, String commodityId) {
        // like, unlike and status all send shopType under type and commodityId under num_iid, so
        // the server sees the same pair for each call.
        APIBean apiBean = new APIBean("like/commodity/like");
        apiBean.putParam("type", shopType + "");
        apiBean.putParam("num_iid", commodityId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean unlikeCommodity(String shopType, String commodityId) {
        APIBean apiBean = new APIBean("like/commodity/unlike");
        apiBean.putParam("type", shopType + "");
        apiBean.putParam("num_iid", commodityId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean unlikeCommodityBase() {
        // Same path as unlikeCommodity but without type or num_iid, so only user_id and check are
        // sent.
        APIBean apiBean = new APIBean("like/commodity/unlike");
        return addCommonParams(apiBean);
    }

    public static APIBean likeStatus(String shopType, String commodityId) {
        APIBean apiBean = new APIBean("like/commodity/status");
        apiBean.putParam("type", shopType + "");
        apiBean.putParam("num_iid", commodityId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean likeList(int page) {
        APIBean apiBean = new APIBean("like/commodity/list");
        apiBean.putParam("page", page + "");
        return addCommonParams(apiBean);
    }

    public static APIBean trackCommodity(String shopType, String commodityId) {
        // The track and untrack pair mirrors the like pair: the same type and num_iid fields under
        // track/commodity paths.
        APIBean apiBean = new APIBean("track/commodity/track");
        apiBean.putParam("type", shopType + "");
        apiBean.putParam("num_iid", commodityId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean untrackCommodity(String shopType, String commodityId) {
        APIBean apiBean = new APIBean("track/commodity/untrack");
        apiBean.putParam("type", shopType + "");
        apiBean.putParam("num_iid", commodityId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean untrackCommodityBase() {
        // Same path as untrackCommodity with no item fields, only the common ones.
        APIBean apiBean = new APIBean("track/commodity/untrack");
        return addCommonParams(apiBean);
    }

    public static APIBean trackList(int page) {
        APIBean apiBean = new APIBean("track/commodity/list");
        apiBean.putParam("page", page + "");
        return addCommonParams(apiBean);
    }

    public static APIBean signInStatus(int page) {
        APIBean apiBean = new APIBean("signinstatus");
        apiBean.putParam("page", page + "");
        return addCommonParams(apiBean);
    }

    public static APIBean signInAction(String timeStamp) {
        APIBean apiBean = new APIBean("signinaction");
        // The caller's string is sent unchanged under time_stamp, and null becomes "null".
        apiBean.putParam("time_stamp", timeStamp + "");
        return addCommonParams(apiBean);
    }

    public static APIBean burstList(int page, int type) {
        // Writing "" + page gives the same text as page + "", so page 3 with type 2 is sent as "3"
        // and "2".
        APIBean apiBean = new APIBean("burst/index/list");
        apiBean.putParam("page", "" + page);
        apiBean.putParam("type", "" + type);
        return addCommonParams(apiBean);
    }

    public static APIBean burstHotList(int page) {
        // Builds the same request as burstList(page, 1), because type is fixed to 1.
        APIBean apiBean = new APIBean("burst/index/list");
        apiBean.putParam("page", "" + page);
        apiBean.putParam("type", "" + 1);
        return addCommonParams(apiBean);
    }

    public static APIBean burstDetail(int page, int burstId) {
        APIBean apiBean = new APIBean("burst/index/detail");
        apiBean.putParam("page", "" + page);
        apiBean.putParam("burst_id", "" + burstId);
        return addCommonParams(apiBean);
    }

    public static APIBean burstComment(int burstId, String content) {
        APIBean apiBean = new APIBean("burst/comment/action");
        apiBean.putParam("burst_id", "" + burstId);
        // A null content is sent as the text "null" rather than being left out.
        apiBean.putParam("content", "" + content);
        return addCommonParams(apiBean);
    }

    public static APIBean burstLikeList(int page) {
        APIBean apiBean = new APIBean("burst/like/list");
        apiBean.putParam("page", page + "");
        return addCommonParams(apiBean);
    }

    public static APIBean burstLike(int burstId) {
        // burstLike, burstUnlike and burstStar each send only burst_id, under different paths.
        APIBean apiBean = new APIBean("burst/index/like");
        apiBean.putParam("burst_id", burstId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean burstUnlike(int burstId) {
        APIBean apiBean = new APIBean("burst/index/unlike");
        apiBean.putParam("burst_id", "" + burstId);
        return addCommonParams(apiBean);
    }

    public static APIBean burstUnlikeBase() {
        // Same path as burstUnlike but with no burst_id, so only the common fields are sent.
        APIBean apiBean = new APIBean("burst/index/unlike");
        return addCommonParams(apiBean);
    }

    public static APIBean burstStar(int burstId) {
        APIBean apiBean = new APIBean("burst/index/star");
        apiBean.putParam("burst_id", burstId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean searchCommodityFiltered(int page, String keyWord, String isCoupon, String sort, String startPrice
            , String endPrice, String shopType) {
        // Same path as commoditySearch, adding sort, the price range, shop_type and coupon. Every
        // value goes out as text, so a filter passed as null is sent as "null" instead of being
        // omitted.
        APIBean apiBean = new APIBean("commodity/search");
        apiBean.putParam("page", page + "");
        apiBean.putParam("keyword", keyWord + "");
        apiBean.putParam("sort", sort + "");
        apiBean.putParam("start_price", startPrice + "");
        apiBean.putParam("end_price", endPrice + "");
        apiBean.putParam("shop_type", shopType + "");
        apiBean.putParam("coupon", isCoupon + "");
        return addCommonParams(apiBean);
    }

    public static APIBean searchJdCommodity(int page, String keyWord, String sort, String startPrice, String endPrice
            , String shopType) {
        // Same filter fields as searchCommodityFiltered except coupon, under the
        // commodity/search_jd path.
        APIBean apiBean = new APIBean("commodity/search_jd");
        apiBean.putParam("page", page + "");
        apiBean.putParam("keyword", keyWord + "");
        apiBean.putParam("sort", sort + "");
        apiBean.putParam("start_price", startPrice + "");
        apiBean.putParam("end_price", endPrice + "");
        apiBean.putParam("shop_type", shopType + "");
        return addCommonParams(apiBean);
    }

    public static APIBean orderRebate(int page, String sort, int type) {
        // The int type is sent as order_type. orderShare builds the same three fields under
        // order/share.
        APIBean apiBean = new APIBean("order/rebate");
        apiBean.putParam("page", page + "");
        apiBean.putParam("order_type", type + "");
        apiBean.putParam("sort", sort + "");
        return addCommonParams(apiBean);
    }

    public static APIBean drawRedPackage(String id, String orderId) {
        // drawRedPackage and drawRedPackageExtra send the same id and main_order_id fields and
        // differ only in their path.
        APIBean apiBean = new APIBean("drawredpackage");
        apiBean.putParam("id", id + "");
        apiBean.putParam("main_order_id", orderId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean drawRedPackageExtra(String id, String orderId) {
        APIBean apiBean = new APIBean("drawRedpackageextra");
        apiBean.putParam("id", id + "");
        apiBean.putParam("main_order_id", orderId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean hideOrder(String orderId, String mainOrderId) {
        APIBean apiBean = new APIBean("order/invisable");
        // orderId is sent under id and mainOrderId under main_order_id.
        apiBean.putParam("id", orderId + "");
        apiBean.putParam("main_order_id", mainOrderId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean snatchOrder(String orderId) {
        APIBean apiBean = new APIBean("order/snactch");
        // The order id is sent under the field name content.
        apiBean.putParam("content", orderId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean newbieTaskStatus(int page) {
        APIBean apiBean = new APIBean("newbietaskstatus");
        apiBean.putParam("page", page + "");
        return addCommonParams(apiBean);
    }

    public static APIBean newbieTask(int type) {
        APIBean apiBean = new APIBean("newbietask");
        apiBean.putParam("type", type + "");
        return addCommonParams(apiBean);
    }

    public static APIBean exchangeStatus() {
        APIBean apiBean = new APIBean("exchange/status");
        return addCommonParams(apiBean);
    }

    public static APIBean exchangeRecord(int page, int type) {
        // exchangeRecord, incomeExpense and goodCouponList share the same page and type shape and
        // differ only in their path.
        APIBean apiBean = new APIBean("exchangerecord");
        apiBean.putParam("page", page + "");
        apiBean.putParam("type", type + "");
        return addCommonParams(apiBean);
    }

    public static APIBean incomeExpense(int page, int type) {
        APIBean apiBean = new APIBean("inex");
        apiBean.putParam("page", page + "");
        apiBean.putParam("type", type + "");
        return addCommonParams(apiBean);
    }

    public static APIBean goodCouponList(int page, int type) {
        APIBean apiBean = new APIBean("good_coupon/index/list");
        apiBean.putParam("page", page + "");
        apiBean.putParam("type", type + "");
        return addCommonParams(apiBean);
    }

    public static APIBean inviteStatus() {
        APIBean apiBean = new APIBean("invitestatus");
        return addCommonParams(apiBean);
    }

    public static APIBean invite(String invite_code) {
        APIBean apiBean = new APIBean("invite");
        apiBean.putParam("invite_code", invite_code + "");
        return addCommonParams(apiBean);
    }

    public static APIBean inviteDetailList(String act, int page) {
        APIBean apiBean = new APIBean("invite/detail/list");
        // Both values are sent; a null act becomes "null".
        apiBean.putParam("page", page + "");
        apiBean.putParam("act", act + "");
        return addCommonParams(apiBean);
    }

    public static APIBean mallRebateIndex() {
        APIBean apiBean = new APIBean("mall_rebate/index");
        return addCommonParams(apiBean);
    }

    public static APIBean userInfo() {
        APIBean apiBean = new APIBean("user/info");
        return addCommonParams(apiBean);
    }

    public static APIBean alipayAccount(String alipay) {
        APIBean apiBean = new APIBean("alipay");
        apiBean.putParam("alipay", alipay + "");
        return addCommonParams(apiBean);
    }

    public static APIBean mobileNumber(String mobile) {
        APIBean apiBean = new APIBean("mobile");
        apiBean.putParam("mobile", mobile + "");
        return addCommonParams(apiBean);
    }

    public static APIBean withdrawStatus() {
        APIBean apiBean = new APIBean("withdraw/status");
        return addCommonParams(apiBean);
    }

    public static APIBean withdraw(int ways, int price) {
        APIBean apiBean = new APIBean("withdraw");
        // ways is sent under type and price under jifenbao, both as decimal text.
        apiBean.putParam("type", ways + "");
        apiBean.putParam("jifenbao", price + "");
        return addCommonParams(apiBean);
    }

    public static APIBean exchanging(int ways, String trduser) {
        APIBean apiBean = new APIBean("exchanging");
        // ways is sent under type and trduser under issue.
        apiBean.putParam("type", ways + "");
        apiBean.putParam("issue", trduser + "");
        return addCommonParams(apiBean);
    }

    public static APIBean userMessageCount() {
        APIBean apiBean = new APIBean("user/message/count");
        return addCommonParams(apiBean);
    }

    public static APIBean vipLevel() {
        APIBean apiBean = new APIBean("viplevel");
        return addCommonParams(apiBean);
    }

    public static APIBean userMessageList(int page, int type) {
        APIBean apiBean = new APIBean("user/message/list");
        apiBean.putParam("page", page + "");
        // The caller's type is shifted down by one before sending, so type 1 goes out as "0" and
        // type 3 as "2". markMessageRead applies the same shift, so both use the same caller-side
        // numbering.
        apiBean.putParam("type", (type - 1) + "");
        return addCommonParams(apiBean);
    }

    public static APIBean markMessageRead(int type) {
        APIBean apiBean = new APIBean("user/message/read");
        apiBean.putParam("type", (type - 1) + "");
        return addCommonParams(apiBean);
    }

    public static APIBean tip(String tipName) {
        // tipName becomes part of the path rather than a field: tip("x") targets "tip/x", and null
        // gives "tip/null".
        APIBean apiBean = new APIBean("tip/" + tipName);
        return addCommonParams(apiBean);
    }

    public static APIBean signInShare() {
        APIBean apiBean = new APIBean("signinshare");
        return addCommonParams(apiBean);
    }

    public static APIBean signInShareAction(int way) {
        APIBean apiBean = new APIBean("signinshareaction");
        apiBean.putParam("way", way + "");
        return addCommonParams(apiBean);
    }

    public static APIBean guess(String content) {
        APIBean apiBean = new APIBean("guess");
        // The content is sent under keyword; guessCopyTip uses the same field name under its own
        // path.
        apiBean.putParam("keyword", content + "");
        return addCommonParams(apiBean);
    }

    public static APIBean inviteContacts(int type, String phones) {
        APIBean apiBean = new APIBean("contacts/invite");
        apiBean.putParam("type", type + "");
        // All the phones travel as one string under contacts, so any joining is left to the
        // caller.
        apiBean.putParam("contacts", phones + "");
        return addCommonParams(apiBean);
    }

    public static APIBean version() {
        APIBean apiBean = new APIBean("version");
        return addCommonParams(apiBean);
    }

    public static APIBean logUpload(String logPath) {
        APIBean apiBean = new APIBean("log/upload");
        // The log path is passed through setLog_path instead of putParam, unlike every other value
        // in this class.
        apiBean.setLog_path(logPath);
        return addCommonParams(apiBean);
    }

    public static APIBean clientOrder(String orderId) {
        APIBean apiBean = new APIBean("clientorder");
        // The order id is sent under detail_order.
        apiBean.putParam("detail_order", orderId + "");
        return addCommonParams(apiBean);
    }

    /**
     * 活动报名状态
     */
    public static APIBean eventEnrolStatus() {
        APIBean apiBean = new APIBean("eventenrolstatus");
        return addCommonParams(apiBean);
    }

    public static APIBean eventEnrol(String issue) {
        APIBean apiBean = new APIBean("eventenrol");
        apiBean.putParam("issue", issue + "");
        return addCommonParams(apiBean);
    }

    public static APIBean jifenbaoEvent(int page) {
        APIBean apiBean = new APIBean("jifenbaoevent");
        apiBean.putParam("page", page + "");
        return addCommonParams(apiBean);
    }

    public static APIBean tqgCommodity(int page) {
        APIBean apiBean = new APIBean("commodity/tqg");
        apiBean.putParam("page", page + "");
        return addCommonParams(apiBean);
    }

    public static APIBean cartCommodity(String content) {
        APIBean apiBean = new APIBean("commodity/cart");
        apiBean.putParam("content", content + "");
        return addCommonParams(apiBean);
    }

    /**
     * 获取时间戳
     */
    public static APIBean timestamp() {
        APIBean apiBean = new APIBean("timestamp");
        return addCommonParams(apiBean);
    }

    public static APIBean bindLmSid(String code, String state, String accessToken) {
        APIBean apiBean = new APIBean("bind_lm/sid");
        // code and state are always sent. access_token is added only when TextUtils.isEmpty is
        // false, meaning the token is neither null nor zero length, so a missing token leaves the
        // field out instead of sending "null".
        apiBean.putParam("code", "" + code);
        apiBean.putParam("state", "" + state);
        if (!TextUtils.isEmpty(accessToken)) {
            apiBean.putParam("access_token", "" + accessToken);
        }
        return addCommonParams(apiBean);
    }

    public static APIBean optionMaterial(String material_id, int page) {
        APIBean apiBean = new APIBean("commodity/option_material");
        apiBean.putParam("material_id", "" + material_id);
        apiBean.putParam("page", "" + page);
        return addCommonParams(apiBean);
    }

    public static APIBean guessCopyTip(String content) {
        APIBean apiBean = new APIBean("guess/copy_tip");
        apiBean.putParam("keyword", content + "");
        return addCommonParams(apiBean);
    }

    public static APIBean taskDayList() {
        APIBean apiBean = new APIBean("task_day/list");
        return addCommonParams(apiBean);
    }

    public static APIBean taskDayFinish(String taskId) {
        APIBean apiBean = new APIBean("task_day/finish");
        // taskId is sent under task_day_id; taskDayPrize uses the same field under task_day/prize.
        apiBean.putParam("task_day_id", taskId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean taskDayFinishFirst() {
        // Returns exactly what taskDayFinish("1") builds.
        return taskDayFinish("1");
    }

    public static APIBean taskDayPrize(String taskId) {
        APIBean apiBean = new APIBean("task_day/prize");
        apiBean.putParam("task_day_id", taskId + "");
        return addCommonParams(apiBean);
    }

    public static APIBean topicCommodity(String title, int page) {
        APIBean apiBean = new APIBean("commodity/topic");
        apiBean.putParam("title", title + "");
        apiBean.putParam("page", page + "");
        return addCommonParams(apiBean);
    }

    public static APIBean phoneAuth(String phone, String operator) {
        // The phone is sent under content. Like the login builders, the bean is returned without
        // addCommonParams.
        APIBean apiBean = new APIBean("login/auth/phone");
        apiBean.putParam("content", phone + "");
        apiBean.putParam("operator", operator + "");
        return apiBean;
    }

    public static APIBean searchPdd(int page, String keyword, String sort, String priceMin, String priceMax, String type) {
        // Same shape as searchJdCommodity: priceMin and priceMax fill start_price and end_price,
        // and type fills shop_type.
        APIBean apiBean = new APIBean("commodity/search_pdd");
        apiBean.putParam("page", page + "");
        apiBean.putParam("keyword", keyword + "");
        apiBean.putParam("sort", sort + "");
        apiBean.putParam("start_price", priceMin + "");
        apiBean.putParam("end_price", priceMax + "");
        apiBean.putParam("shop_type", type + "");
        return addCommonParams(apiBean);
    }

    public static APIBean bindLmRid(String code, String state, String accessToken) {
        // Follows the same rule as bindLmSid: access_token is included only when it is neither
        // null nor empty.
        APIBean apiBean = new APIBean("bind_lm/rid");
        apiBean.putParam("code", "" + code);
        apiBean.putParam("state", "" + state);
        if (!TextUtils.isEmpty(accessToken)) {
            apiBean.putParam("access_token", "" + accessToken);
        }
        return addCommonParams(apiBean);
    }

    public static APIBean shareMaking(String code, String shopType) {
        APIBean apiBean = new APIBean("share/making");
        // code is sent under num_iid and shopType under shop_type.
        apiBean.putParam("num_iid", "" + code);
        apiBean.putParam("shop_type", "" + shopType);
        return addCommonParams(apiBean);
    }

    public static APIBean orderShare(int page, String sort, int orderType) {
        APIBean apiBean = new APIBean("order/share");
        apiBean.putParam("page", page + "");
        apiBean.putParam("order_type", orderType + "");
        apiBean.putParam("sort", sort + "");
        return addCommonParams(apiBean);
    }

    public static APIBean videoCheck(int codeType) {
        APIBean apiBean = new APIBean("video/check");
        // codeType is sent under channel; videoPrize and videoLog use the same field.
        apiBean.putParam("channel", codeType + "");
        return addCommonParams(apiBean);
    }

    public static APIBean videoList() {
        APIBean apiBean = new APIBean("video/list");
        // Common fields are added first and manufacturer afterwards, the reverse of every other
        // builder here. Build.MANUFACTURER is the device maker string reported by the platform.
        apiBean = addCommonParams(apiBean);
        apiBean.putParam("manufacturer", Build.MANUFACTURER + "");
        return apiBean;
    }

    public static APIBean videoPrize(int codeType, String code) {
        APIBean apiBean = new APIBean("video/prize");
        apiBean.putParam("channel", codeType + "");
        // The code is sent under key.
        apiBean.putParam("key", code + "");
        return addCommonParams(apiBean);
    }

    public static APIBean videoLog(int codeType, String content) {
        APIBean apiBean = new APIBean("video/log");
        apiBean.putParam("channel", codeType + "");
        apiBean.putParam("content", content + "");
        return addCommonParams(apiBean);
    }

    public static APIBean bindLmRidTop(String accessToken) {
        APIBean apiBean = new APIBean("bind_lm/rid_top");
        // Unlike bindLmRid, the token is always sent: an empty token goes out as "" and null as
        // "null".
        apiBean.putParam("access_token", accessToken + "");
        return addCommonParams(apiBean);
    }

    public static APIBean bindLmSidTop(String accessToken) {
        APIBean apiBean = new APIBean("bind_lm/sid_top");
        apiBean.putParam("access_token", accessToken + "");
        return addCommonParams(apiBean);
    }
}
