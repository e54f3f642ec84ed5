/*
 * Stores app settings and cached screen data in key-value storage through SpUtil, turning beans
 * into JSON with JsonUtil on write and parsing them back on read. Callers reach the single shared
 * instance through getInstance, and each setter writes under one private key field that only its
 * paired getter reads. When nothing is stored, the getters differ: some parse a built-in JSON
 * default, some return null, and some return a new empty bean or list, so callers must know which
 * kind they call. Tab lists are built in code on every call. A separate group of static methods
 * measures, formats and deletes the app's cache directories.
 */
package com.dormerio.common.helper;

import android.os.Environment;
import android.text.TextUtils;

import com.base.BaseApp;
import com.base.enumerate.EnvEnum;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.SpUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.EventControlInfo;
import com.dormerio.common.bean.FilterUrlInfo;
import com.dormerio.common.bean.HighRebateControlInfo;
import com.dormerio.common.bean.IndexData;
import com.dormerio.common.bean.ItemData;
import com.dormerio.common.bean.JdControlInfo;
import com.dormerio.common.bean.MsgCountData;
import com.dormerio.common.bean.OtherControlInfo;
import com.dormerio.common.bean.PddControlInfo;
import com.dormerio.common.bean.ProtocolInfo;
import com.dormerio.common.bean.SignInShareData;
import com.dormerio.common.bean.SnactchOrderInfo;
import com.dormerio.common.bean.TaoBaoControlInfo;
import com.dormerio.common.bean.TaoBaoUrlInfo;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in SpUtil storage rather than in fields, so values outlive the process, and
 * every instance method reads storage again on each call instead of keeping a copy in memory.
 */
public class ConfigHelper {
    /**
     * Resolves to the runtime class's simple name and is used only as the log tag for the LogUtil
     * calls below.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * reference to an object that is not fully built.
     */
    private static volatile ConfigHelper instance;

    /**
     * The first null check skips locking once the instance exists. The second check, made inside
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static ConfigHelper getInstance() {
        if (instance == null) {
            synchronized (ConfigHelper.class) {
                if (instance == null) {
                    instance = new ConfigHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private ConfigHelper() {

    }

    /**
     * 缓存环境配置
     */
    private String cacheEnvKey = "cache_config_env_data";
    /**
     * 缓存首页弹窗
     */
    private String cacheIndexDialogKey = "cache_index_dialog_data";
    /**
     * 缓存新人礼包弹窗
     */
    private String cacheIndexNewbieDialogKey = "cache_index_newbie_dialog_data";
    /**
     * 缓存Cart数据
     */
    private String cacheCartKey = "cache_cart_data";
    /**
     * 缓存首页排序数据
     */
    private String cacheIndexSortKey = "cache_index_sort_data";
    /**
     * 缓存频道排序数据
     */
    private String cacheChannelSortKey = "cache_channel_sort_data";
    /**
     * 缓存个人中心数据
     */
    private String cacheMineKey = "cache_mine_data";
    /**
     * 缓存签到数据
     */
    private String cacheSignInKey = "cache_signin_data";
    /**
     * 缓存京东数据
     */
    private String cacheJdKey = "cache_jd_data";
    /**
     * 缓存热门搜索数据
     */
    private String cacheHotSearchKey = "cache_hot_search_data";
    /**
     * 缓存商品优惠券数据
     */
    private String cacheGoodsCouponKey = "cache_goods_coupon_data";
    /**
     * 缓存历史搜索数据
     */
    private String cacheHistorySearchKey = "cache_history_search_data";
    /**
     * 缓存消息数据
     */
    private String cacheMsgCountKey = "cache_msg_count_data";
    /**
     * 缓存消息获取间隔数据
     */
    private String cacheMsgGapKey = "cache_msg_gap_data";
    /**
     * 缓存抽奖获取订单数据
     */
    private String cacheSnatchOrderKey = "cache_snactch_order_data";
    /**
     * 缓存分享数据
     */
    private String cacheShareKey = "cache_share_data";

    /**
     * 事件控制
     */
    private String controlIndexDialogKey = "control_index_dialog_data";
    /**
     * These keys are read with fixed fallbacks by the int getters near the end of the class.
     * Renaming any key string makes values stored under the old name unreachable, so the paired
     * getter falls back to its default.
     */
    private String controlJdCallModelKey = "control_jd_call_model";
    private String controlBaichuanCallTaobaoModeKey = "control_baichuan_call_taobao_mode";
    private String controlSnatchTryCountKey = "control_snatch_try_count";
    private String controlSearchGuideCountKey = "control_search_guide_count";
    private String controlNewbieRedpackageCountKey = "control_newbie_redpackage_count";
    private String controlHighRebateKey = "control_high_rebate_data";
    private String controlTaobaoKey = "control_taobao_data";
    private String controlJdKey = "control_jd_data";
    private String controlTaobaoUrlKey = "control_taobao_url_data";
    private String controlOtherKey = "control_other_data";
    private String controlProtocolKey = "control_protocol_data";
    private String controlPddKey = "control_pdd_data";
    private String controlFilterUrlKey = "control_filter_url_data";

    /**
     * 缓存首页列表数据
     */
    private String cacheIndexListKey = "cache_index_list_data";
    /**
     * Flags for the cart and copy prompts. Each getter below returns true until its setter stores
     * a value.
     */
    private String controlCartSwitchKey = "control_cart_switch";
    private String controlCartJdSwitchKey = "control_cart_jd_switch";
    private String controlCopyDialogTipSwitchKey = "control_copy_dialog_tip_switch";
    private String controlCartDialogTipSwitchKey = "control_cart_dialog_tip_switch";

    /**
     * cart弹屏开启情况
     */
    public boolean isShowCartTip() {
        // Defaults to true, so the tip shows until setCartDialogTipSwitchOn(false) is called.
        return SpUtil.getBoolean(controlCartDialogTipSwitchKey, true);
    }

    /**
     * cart弹屏开启情况
     */
    public void setCartDialogTipSwitchOn(Boolean open) {
        // Writes the same key that isShowCartTip reads, despite the different method names.
        SpUtil.putBoolean(controlCartDialogTipSwitchKey, open);
    }

    /**
     * 复制弹屏开启情况
     */
    public boolean isCopyDialogTipSwitchOn() {
        return SpUtil.getBoolean(controlCopyDialogTipSwitchKey, true);
    }

    /**
     * 复制弹屏开启情况
     */
    public void setCopyTipEnabled(Boolean open) {
        SpUtil.putBoolean(controlCopyDialogTipSwitchKey, open);
    }

    /**
     * 淘宝购物车开关
     */
    public boolean isCartSwitchOn() {
        return SpUtil.getBoolean(controlCartSwitchKey, true);
    }

    /**
     * 淘宝购物车开关
     */
    public void setCartSwitchOn(Boolean open) {
        SpUtil.putBoolean(controlCartSwitchKey, open);
    }

    /**
     * 京东购物车开关
     */
    public boolean isCartJdSwitchOn() {
        return SpUtil.getBoolean(controlCartJdSwitchKey, true);
    }

    /**
     * 京东购物车开关
     */
    public void setCartJdSwitchOn(Boolean open) {
        SpUtil.putBoolean(controlCartJdSwitchKey, open);
    }


    /**
     * Stores the raw int code. getEnv gives it back unchanged, and no check is made here that the
     * code matches an EnvEnum entry.
     */
    public void setEnv(int env) {
        SpUtil.putInt(cacheEnvKey, env);
    }

    public int getEnv() {
        // Falls back to EnvEnum.NONE's code when no environment has been saved.
        return SpUtil.getInt(cacheEnvKey, EnvEnum.NONE.getCode());
    }

    /**
     * Writes controlTaobaoUrlKey, which getTaoBaoUrlInfo reads back.
     */
    public void setTbControl(TaoBaoUrlInfo info) {
        SpUtil.putString(controlTaobaoUrlKey, JsonUtil.toJson(info));
    }

    public TaoBaoUrlInfo getTaoBaoUrlInfo() {
        String content = SpUtil.getString(controlTaobaoUrlKey);
        // TextUtils.isEmpty treats a missing value (null) and an empty stored string the same way,
        // so both lead to the built-in default. The default is only parsed, never written back, so
        // it is parsed again on every call until the setter stores a value.
        if (TextUtils.isEmpty(content)) {
            content = "{\"cart_url\":\"https://h5.m.taobao.com/mlapp/cart.html?spm=a1z0d.6639537.1997525045.2.7a9f7484710miU\",\"dialog_commodity_tip\":\"付款时请勿使用迎新年红包，否则无返利，记得先领券再下单哦\",\"order_url\":\"https://h5.m.taobao.com/mlapp/olist.html?tabCode=all&spm=a1z0d.6639537.1997525045.2.7a9f7484710miU\"}";
        }

        return JsonUtil.fromJson(TaoBaoUrlInfo.class, content);
    }

    /**
     * Serializes the whole bean, so saving replaces the earlier value entirely and does not merge
     * with it.
     */
    public void setOtherControl(OtherControlInfo data) {
        SpUtil.putString(controlOtherKey, JsonUtil.toJson(data));
    }

    public OtherControlInfo getOtherControlInfo() {
        String content = SpUtil.getString(controlOtherKey);
        // An empty result falls through to the built-in JSON default.
        if (TextUtils.isEmpty(content)) {
            content = "{\"copy_tip_open\":1,\"login_one_click\":1,\"qq_appid\":\"YOUR_QQ_APP_ID\"}";
        }

        return JsonUtil.fromJson(OtherControlInfo.class, content);
    }

    public void setPddControl(PddControlInfo data) {
        SpUtil.putString(controlPddKey, JsonUtil.toJson(data));
    }

    public PddControlInfo getPddControlInfo() {
        String content = SpUtil.getString(controlPddKey);
        // With nothing stored, the result comes from the built-in JSON below, which gives the
        // three fields fixed values.
        if (TextUtils.isEmpty(content)) {
            content = "{\"url_add_custom_param\":1,\"custom_param_label\":\"customParameters\",\"open_app\":0}";
        }

        return JsonUtil.fromJson(PddControlInfo.class, content);
    }

    /**
     * The list is stored as a JSON array, and getProtocolList reads it back through
     * ProtocolInfo[].
     */
    public void setProtocolList(List<ProtocolInfo> data) {
        SpUtil.putString(controlProtocolKey, JsonUtil.toJson(data));
    }

    public List<ProtocolInfo> getProtocolList() {
        String content = SpUtil.getString(controlProtocolKey);
        if (TextUtils.isEmpty(content)) {
            // The default array has two entries, each with prefix, package_name and tip fields.
            content = "[{\"prefix\":\"pinduoduo://\",\"package_name\":\"com.xunmeng.pinduoduo\",\"tip\":\"您未安装拼多多应用\"},{\"prefix\":\"weixin://\",\"package_name\":\"com.tencent.mm\",\"tip\":\"您未安装微信应用\"}]";
        }

        // Parses through an array class because a list type passed as a class would lose its
        // element type. JsonUtil turns the array into the List that is returned.
        return JsonUtil.fromJsonToList(ProtocolInfo[].class, content);
    }

    public void setFilterUrlList(List<FilterUrlInfo> data) {
        SpUtil.putString(controlFilterUrlKey, JsonUtil.toJson(data));
    }

    public List<FilterUrlInfo> getFilterUrlList() {
        String content = SpUtil.getString(controlFilterUrlKey);
        if (TextUtils.isEmpty(content)) {
            // The default list has a single entry with only its prefix set.
            content = "[{\"prefix\":\"https://mobile.yangkeduo.com/market_download.html\"}]";
        }

        return JsonUtil.fromJsonToList(FilterUrlInfo[].class, content);
    }

    public void setJdControl(JdControlInfo data) {
        SpUtil.putString(controlJdKey, JsonUtil.toJson(data));
    }

    public JdControlInfo getJdControlInfo() {
        String content = SpUtil.getString(controlJdKey);
        if (TextUtils.isEmpty(content)) {
            // The numeric mode values in the default are passed through as they are and are not
            // checked here.
            content = "{\"call_jd\":1001,\"detail_show_mode\":2001,\"dialog_order_tip\":\"京东订单需要确认收货15天才能自动转化为可领取状态\"}";
        }

        return JsonUtil.fromJson(JdControlInfo.class, content);
    }

    /**
     * Writes controlTaobaoKey, which getTaoBaoControlInfo reads.
     */
    public void setBcControl(TaoBaoControlInfo data) {
        SpUtil.putString(controlTaobaoKey, JsonUtil.toJson(data));
    }

    public TaoBaoControlInfo getTaoBaoControlInfo() {
        String content = SpUtil.getString(controlTaobaoKey);
        if (TextUtils.isEmpty(content)) {
            // Default JSON is used only while nothing has been saved under controlTaobaoKey.
            content = "{\"call_taobao\":2001,\"commodity_coupon_mode\":2001,\"commodity_show_mode\":1001,\"detail_show_mode\":3,\"taobaoh5_show_mode\":1001,\"open_app_url\":1}";
        }
        return JsonUtil.fromJson(TaoBaoControlInfo.class, content);
    }

    /**
     * Writes controlHighRebateKey, the key getHighRebateControlInfo reads.
     */
    public void setJfbControl(HighRebateControlInfo data) {
        SpUtil.putString(controlHighRebateKey, JsonUtil.toJson(data));
    }

    public HighRebateControlInfo getHighRebateControlInfo() {
        String content = SpUtil.getString(controlHighRebateKey);
        if (TextUtils.isEmpty(content)) {
            // Unlike the getters above, this has no default and returns null, so callers must
            // check for null before use.
            return null;
        }

        return JsonUtil.fromJson(HighRebateControlInfo.class, content);
    }

    /**
     * Writes cacheCartKey, read back by getCartAdInfo.
     */
    public void setCartAd(AdInfo data) {
        SpUtil.putString(cacheCartKey, JsonUtil.toJson(data));
    }

    public AdInfo getCartAdInfo() {
        String content = SpUtil.getString(cacheCartKey);
        // Logs the raw stored JSON, or null/empty when nothing is saved, before the default is
        // applied.
        LogUtil.info(TAG, "getCartData:" + content);
        if (TextUtils.isEmpty(content)) {
            // The fallback ad entry is fully populated, so callers get a usable entry on first
            // launch.
            content = "{\"id\":56,\"type\":100,\"local\":1100,\"row\":0,\"col\":0,\"title\":\"购物车\",\"pic\":\"https://app.example/img/item/item_cart_20170720.png\",\"url\":\"https://h5.m.taobao.com/mlapp/cart.html?spm=a1z0d.6639537.1997525045.2.7a9f7484710miU\",\"tip\":\"\",\"content\":\"\",\"times\":0}";
        }

        return JsonUtil.fromJson(AdInfo.class, content);
    }

    /**
     * Writes cacheIndexDialogKey, which getAdInfo reads.
     */
    public void setIndexDialog(AdInfo data) {
        SpUtil.putString(cacheIndexDialogKey, JsonUtil.toJson(data));
    }

    public AdInfo getAdInfo() {
        String content = SpUtil.getString(cacheIndexDialogKey);
        if (TextUtils.isEmpty(content)) {
            // Null here means no dialog has been cached, so callers must check for it.
            return null;
        }

        return JsonUtil.fromJson(AdInfo.class, content);
    }

    /**
     * Writes cacheIndexNewbieDialogKey, the key getInstallAdInfo reads.
     */
    public void setNewbieDialog(AdInfo data) {
        SpUtil.putString(cacheIndexNewbieDialogKey, JsonUtil.toJson(data));
    }

    public AdInfo getInstallAdInfo() {
        String content = SpUtil.getString(cacheIndexNewbieDialogKey);
        if (TextUtils.isEmpty(content)) {
            // Returns null when nothing is stored, like getAdInfo.
            return null;
        }

        return JsonUtil.fromJson(AdInfo.class, content);
    }

    /**
     * 事件个性化控制
     */
    public void saveEventControlInfo(EventControlInfo data) {
        // Stored under controlIndexDialogKey even though the content is an EventControlInfo.
        SpUtil.putString(controlIndexDialogKey, JsonUtil.toJson(data));
    }

    public EventControlInfo getEventControlInfo() {
        String content = SpUtil.getString(controlIndexDialogKey);
        if (TextUtils.isEmpty(content)) {
            // Returns a new empty bean instead of null, so callers can read fields without a null
            // check. Its field values come from EventControlInfo's own defaults.
            return new EventControlInfo();
        }

        return JsonUtil.fromJson(EventControlInfo.class, content);
    }

    /**
     * 分享配置
     */
    public void setSignInShare(SignInShareData data) {
        // The bean is serialized twice, once for the log line and once for storage.
        LogUtil.info(TAG, "setShareData data:" + JsonUtil.toJson(data));
        SpUtil.putString(cacheShareKey, JsonUtil.toJson(data));
    }

    public SignInShareData getSignInShareData() {
        String content = SpUtil.getString(cacheShareKey);
        // Logs the raw stored value before any default is applied.
        LogUtil.info(TAG, "getShareData content:" + content);

        if (TextUtils.isEmpty(content)) {
            // The default is a nested JSON object with arrays of title/content pairs. It is parsed
            // fresh on each call while nothing is stored.
            content = "{\"option\":0,\"qq_friend\":1,\"qq_space\":1,\"unwxspace_domain\":[\"https://app.example\"],\"unwxspace_tc\":[{\"content\":\"超高返利哦~ 汇集淘宝天猫超值特价商品\",\"title\":\"双11全球狂欢节来啦！ 11.11当天下单，领券立减返利再返利，双重返利不容错过！火速来领\\u003e\\u003e\\u003e\"},{\"content\":\"下单再送集分宝,汇集淘宝天猫超值特价商品\",\"title\":\"双11全球狂欢节来啦！ 11.11当天下单，领券立减返利再返利，双重返利不容错过！火速来领\\u003e\\u003e\\u003e\"}],\"wx_friend\":1,\"wx_space\":1,\"wxspace_domain\":[\"https://app.example\"],\"wxspace_tc\":[{\"content\":\"给你推荐省钱大神器！汇集淘宝天猫超值特价商品。\",\"title\":\"给你推荐省钱大神器！！！\"},{\"content\":\"超高返利哦~汇集淘宝天猫超值特价商品。 \",\"title\":\"给你推荐省钱大神器！！！\"}]}";
        }
        return JsonUtil.fromJson(SignInShareData.class, content);
    }

    /**
     * 夺宝抽奖订单信息
     */
    public void setSnactchControl(SnactchOrderInfo data) {
        // Writes cacheSnatchOrderKey, read by getSnactchOrderInfo.
        SpUtil.putString(cacheSnatchOrderKey, JsonUtil.toJson(data));
    }

    public SnactchOrderInfo getSnactchOrderInfo() {
        String content = SpUtil.getString(cacheSnatchOrderKey);
        if (TextUtils.isEmpty(content)) {
            // Returns null when no order has been cached.
            return null;
        }

        return JsonUtil.fromJson(SnactchOrderInfo.class, content);
    }

    /**
     * Stores the current wall-clock time in ms. canLoadMsgCount measures its 5000 ms gap
     * from this value, so every check made more than 5000 ms after the last call returns true.
     */
    public void markMsgCountLoaded() {
        long time = System.currentTimeMillis();
        SpUtil.putLong(cacheMsgGapKey, time);
    }

    /**
     * Returns true when the stored time is zero or less, or when more than 5000 ms have passed
     * since markMsgCountLoaded last stored a time. With a stored time of 1000000, a call at 1004000
     * returns false and a call at 1005001 returns true. Exactly 5000 ms later still gives false,
     * because the comparison is strict.
     */
    public Boolean canLoadMsgCount() {
        long time = SpUtil.getLongOrZero(cacheMsgGapKey);

        LogUtil.info(TAG, "isGetMsgGapData content:" + time);
        if (time <= 0l) {
            return true;
        }

        long cur_time = System.currentTimeMillis();

        LogUtil.info(TAG, "time:" + time + ",cur_time:" + cur_time);
        if (cur_time > (time + 5000l)) {
            return true;
        }

        return false;
    }


    /**
     * Replaces all cached counters at once. getMsgCount adds them up from whatever was last stored
     * here.
     */
    public void setMsgCountData(MsgCountData data) {
        SpUtil.putString(cacheMsgCountKey, JsonUtil.toJson(data));
    }


    /**
     * With nothing stored this returns a new MsgCountData, never null, so getMsgCount can
     * read its counters directly.
     */
    public MsgCountData getMsgCountData() {
        String content = SpUtil.getString(cacheMsgCountKey);
        LogUtil.info(TAG, "getMsgCountData content:" + content);

        if (TextUtils.isEmpty(content)) {
            return new MsgCountData();
        }

        return JsonUtil.fromJson(MsgCountData.class, content);
    }

    /**
     * 获取全部消息
     */
    public int getMsgCount() {
        // Goes through getInstance, which returns this same singleton, so this is the same as
        // calling getMsgCountData directly.
        MsgCountData msgCountData = ConfigHelper.getInstance().getMsgCountData();
        // Adds eight separate counters from the cached data into one total. A counter added to
        // MsgCountData is not counted unless it is added to this sum.
        return msgCountData.getRebate_count() + msgCountData.getWithdraw_count() + msgCountData.getExchange_count() + msgCountData.getOrder_count() + msgCountData.getFeedback_count() + msgCountData.getGoods_comment_count() + msgCountData.getPerson_count() + msgCountData.getShare_count();
    }

    /**
     * 热门搜索
     */
    public void setTopsearchSort(List data) {
        // Takes a raw List, but getHotList parses the result as AdInfo[], so the elements must
        // serialize to AdInfo-shaped JSON objects.
        SpUtil.putString(cacheHotSearchKey, JsonUtil.toJson(data));
    }

    public List<AdInfo> getHotList() {
        String content = SpUtil.getString(cacheHotSearchKey);
        LogUtil.info(TAG, "getHotSearchData content:" + content);

        if (TextUtils.isEmpty(content)) {
            // An empty list, not null, when nothing is cached.
            return new ArrayList<>();
        }

        return JsonUtil.fromJsonToList(AdInfo[].class, content);
    }

    /**
     * 商品优惠券
     */
    public void setGoodsCouponSort(List data) {
        // Writes cacheGoodsCouponKey, the key getGoodsCouponData reads.
        SpUtil.putString(cacheGoodsCouponKey, JsonUtil.toJson(data));
    }


    public List<AdInfo> getGoodsCouponData() {
        String content = SpUtil.getString(cacheGoodsCouponKey);
        LogUtil.info(TAG, "getGoodsCouponData content:" + content);

        if (TextUtils.isEmpty(content)) {
            // The fallback is built in code rather than parsed. It has three entries with types
            // -1, 0 and 1 and only titles set, and it is rebuilt on each call without being
            // stored.
            List<AdInfo> list = new ArrayList<>();
            AdInfo adInfo = new AdInfo();
            adInfo.setTitle("全部");
            adInfo.setType(-1);
            list.add(adInfo);
            AdInfo adInfo1 = new AdInfo();
            adInfo1.setTitle("外卖");
            adInfo1.setType(0);
            list.add(adInfo1);
            AdInfo adInfo2 = new AdInfo();
            adInfo2.setTitle("网购");
            adInfo2.setType(1);
            list.add(adInfo2);
            return list;
        }

        return JsonUtil.fromJsonToList(AdInfo[].class, content);
    }

    /**
     * 历史搜索
     */
    public void saveHistoryList(List data) {
        // Overwrites the whole stored history. Callers add or remove entries on the list and save
        // all of it again.
        SpUtil.putString(cacheHistorySearchKey, JsonUtil.toJson(data));
    }

    public ArrayList<AdInfo> getHistoryList() {
        String content = SpUtil.getString(cacheHistorySearchKey);
        LogUtil.info(TAG, "getHistorySearchData content:" + content);

        if (TextUtils.isEmpty(content)) {
            // An empty history gives a new empty ArrayList.
            return new ArrayList<>();
        }

        // Copies the parsed list into a new ArrayList so that the declared ArrayList return type
        // holds and callers can change the list freely.
        return new ArrayList<>(JsonUtil.fromJsonToList(AdInfo[].class, content));
    }

    /**
     * 首页排序
     */
    public void setIndexSort(List data) {
        // Writes cacheIndexSortKey, read by getIndexTabList.
        SpUtil.putString(cacheIndexSortKey, JsonUtil.toJson(data));
    }

    public List<AdInfo> getIndexTabList() {
        String content = SpUtil.getString(cacheIndexSortKey);
        LogUtil.info(TAG, "getIndexSortData content:" + content);

        if (TextUtils.isEmpty(content)) {
            // The fallback holds seven tab entries. The row and col numbers are passed through as
            // they are and are not checked or used for sorting here.
            content = "[{\"col\":0,\"content\":\"\",\"local\":1001,\"pic\":\"https://app.example/img//\",\"row\":900,\"times\":0,\"tip\":\"\",\"title\":\"9.9包邮\",\"type\":0,\"url\":\"\"},{\"col\":1000,\"content\":\"\",\"local\":1001,\"pic\":\"https://app.example/img//null\",\"row\":999,\"times\":0,\"tip\":\"\",\"title\":\"特惠\",\"type\":0,\"url\":\"\"},{\"col\":1000,\"content\":\"\",\"local\":1001,\"pic\":\"https://app.example/img//null\",\"row\":999,\"times\":0,\"tip\":\"\",\"title\":\"好券直播\",\"type\":0,\"url\":\"\"},{\"col\":1000,\"content\":\"\",\"local\":1001,\"pic\":\"https://app.example/img//null\",\"row\":999,\"times\":0,\"tip\":\"\",\"title\":\"有好货\",\"type\":0,\"url\":\"\"},{\"col\":1000,\"content\":\"\",\"local\":1001,\"pic\":\"https://app.example/img//null\",\"row\":999,\"times\":0,\"tip\":\"\",\"title\":\"品牌券\",\"type\":0,\"url\":\"\"},{\"col\":1000,\"content\":\"\",\"local\":1001,\"pic\":\"https://app.example/img//null\",\"row\":999,\"times\":0,\"tip\":\"\",\"title\":\"潮流范\",\"type\":0,\"url\":\"\"},{\"col\":0,\"content\":\"\",\"local\":1001,\"pic\":\"https://app.example/img//\",\"row\":1000,\"times\":0,\"tip\":\"\",\"title\":\"超级券\",\"type\":0,\"url\":\"\"}]";
        }

        return JsonUtil.fromJsonToList(AdInfo[].class, content);
    }

    /**
     * 频道排序
     */
    public void setChannelSort(List data) {
        // Writes cacheChannelSortKey, the key getChannelSortData reads.
        SpUtil.putString(cacheChannelSortKey, JsonUtil.toJson(data));
    }

    public List<AdInfo> getChannelSortData() {
        String content = SpUtil.getString(cacheChannelSortKey);
        LogUtil.info(TAG, "getChannelSortData content:" + content);

        if (TextUtils.isEmpty(content)) {
            // The fallback holds two entries. It is used only while the key is empty.
            content = "[{\"type\":1002,\"local\":0,\"row\":0,\"col\":0,\"title\":\"超级券\",\"pic\":\"http://203.0.113.10:81/img//null\",\"url\":\"\",\"tip\":\"null\",\"content\":\"\"},{\"type\":0,\"local\":1001,\"row\":0,\"col\":0,\"title\":\"9.9包邮\",\"pic\":\"http://203.0.113.10:81/img//null\",\"url\":\"\",\"tip\":\"\",\"content\":\"\"}]";
        }

        return JsonUtil.fromJsonToList(AdInfo[].class, content);
    }


    /**
     * This and the tab methods that follow build a new list on each call with only titles set. Tab
     * order is list order, so callers that index tabs by position depend on it.
     */
    public List<AdInfo> getSearchTabList() {
        List<AdInfo> list = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setTitle("淘宝");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("京东");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("拼多多");
        list.add(adInfo);

        return list;
    }

    public List<AdInfo> getLikeTabs() {
        List<AdInfo> list = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setTitle("商品");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("爆料");
        list.add(adInfo);

        return list;
    }

    /**
     * Three tabs, in the order added.
     */
    public List<AdInfo> getOrderTabs() {
        List<AdInfo> list = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setTitle("淘宝订单");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("京东订单");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("拼多多订单");
        list.add(adInfo);

        return list;
    }

    /**
     * Three status tabs. A caller's position index maps to them in the order added.
     */
    public List<AdInfo> getRewardStatusTabs() {
        List<AdInfo> list = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setTitle("待领取");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("已领取");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("无效");
        list.add(adInfo);

        return list;
    }

    /**
     * Same pattern with three entries. Changing the order changes which tab each index selects.
     */
    public List<AdInfo> getExchangeRecordTypes() {
        List<AdInfo> list = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setTitle("待充值");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("已充值");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("驳回");
        list.add(adInfo);

        return list;
    }

    /**
     * Six tabs in a fixed order.
     */
    public List<AdInfo> getInexTabs() {
        List<AdInfo> list = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setTitle("淘宝");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("商城");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("特币");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("提现");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("充值");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("维权");
        list.add(adInfo);

        return list;
    }

    /**
     * Two tabs.
     */
    public List<AdInfo> getInviteDetailTabs() {
        List<AdInfo> list = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setTitle("好友");
        list.add(adInfo);

        adInfo = new AdInfo();
        adInfo.setTitle("订单奖励");
        list.add(adInfo);

        return list;
    }

    /**
     * 首页列表
     */
    public void saveIndexData(IndexData data) {
        // Writes cacheIndexListKey, read by getIndexData.
        SpUtil.putString(cacheIndexListKey, JsonUtil.toJson(data));
    }

    public IndexData getIndexData() {
        String content = SpUtil.getString(cacheIndexListKey);
        if (TextUtils.isEmpty(content)) {
            // Null means nothing cached yet, so callers must check for it.
            return null;
        }

        return JsonUtil.fromJson(IndexData.class, content);
    }


    /**
     * 缓存我的数据
     */
    public void setMineItem(ItemData data) {
        // Writes cacheMineKey, the key getMineItemData reads.
        SpUtil.putString(cacheMineKey, JsonUtil.toJson(data));
    }

    public ItemData getMineItemData() {
        String content = SpUtil.getString(cacheMineKey);
        LogUtil.info(TAG, "getMineData content:" + content);

        if (TextUtils.isEmpty(content)) {
            // Returns a new empty ItemData rather than null when nothing is cached.
            return new ItemData();
        }

        return JsonUtil.fromJson(ItemData.class, content);
    }

    /**
     * 缓存签到数据
     */
    public void setSignInItem(ItemData data) {
        // Writes cacheSignInKey, read back by getSignInItem.
        SpUtil.putString(cacheSignInKey, JsonUtil.toJson(data));
    }

    public ItemData getSignInItem() {
        String content = SpUtil.getString(cacheSignInKey);
        LogUtil.info(TAG, "getSignInData content:" + content);

        if (TextUtils.isEmpty(content)) {
            // Returns an empty ItemData instead of null when nothing is stored.
            return new ItemData();
        }

        return JsonUtil.fromJson(ItemData.class, content);
    }


    /**
     * 缓存京东数据
     */
    public void setJdItem(ItemData data) {
        // Writes cacheJdKey, which getJdData reads.
        SpUtil.putString(cacheJdKey, JsonUtil.toJson(data));
    }

    public ItemData getJdData() {
        String content = SpUtil.getString(cacheJdKey);
        LogUtil.info(TAG, "getJdData content:" + content);

        if (TextUtils.isEmpty(content)) {
            // Returns a new empty ItemData instead of null when nothing is stored.
            return new ItemData();
        }

        return JsonUtil.fromJson(ItemData.class, content);
    }

    public int getJdCallModel() {
        // Returns 2001 when nothing is stored under this key. This class never writes the key, so
        // the value comes from SpUtil storage or this default.
        return SpUtil.getInt(controlJdCallModelKey, 2001);
    }

    public int getBaichuanCallTaobaoMode() {
        // Same pattern as getJdCallModel, with a default of 2001.
        return SpUtil.getInt(controlBaichuanCallTaobaoModeKey, 2001);
    }

    public int getSnatchTryCount() {
        // Starts at 1 rather than 0 until setSnatchTryCount stores a value.
        return SpUtil.getInt(controlSnatchTryCountKey, 1);
    }

    public void setSnatchTryCount(int count) {
        SpUtil.putInt(controlSnatchTryCountKey, count);
    }


    /**
     * Starts at 0 until setRebateStepShowCount stores a value.
     */
    public int getRebateStepShowCount() {
        return SpUtil.getInt(controlSearchGuideCountKey, 0);
    }

    public void setRebateStepShowCount(int count) {
        SpUtil.putInt(controlSearchGuideCountKey, count);
    }

    public int getNewbieRedpackageCount() {
        // Starts at 0 until setNewbieRedpackageCount stores a value.
        return SpUtil.getInt(controlNewbieRedpackageCountKey, 0);
    }

    public void setNewbieRedpackageCount(int count) {
        SpUtil.putInt(controlNewbieRedpackageCountKey, count);
    }

    /*
    ----------------清理缓存---------------------------------------
     */
    public static String getCacheSize() {
        // Adds the byte total of the internal cache directory and, only when external storage is
        // mounted, of the external cache directory. The result is formatted by formatSize.
        long size = 0;
        try {
            size = getFolderSize(BaseApp.context.getCacheDir());
            // The external cache is counted only while external storage reports MEDIA_MOUNTED.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                size += getFolderSize(BaseApp.context.getExternalCacheDir());
            }
        } catch (Exception e) {
            // Any exception is printed and the size counted so far is still formatted and
            // returned.
            ThrowableExtension.printStackTrace(e);
        }
        return formatSize(size);
    }

    /**
     * 清除缓存
     **/
    public static void clearCache() {
        // Deletes the internal cache directory, including the directory itself, and then the
        // external one when storage is mounted. The boolean results are ignored.
        deleteRecursively(BaseApp.context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(BaseApp.context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth-first, children before their parent, because a directory can only be deleted
     * once it is empty. Returns false for a null file.
     */
    private static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                // Stops at the first child that cannot be deleted and returns false. Any remaining
                // entries and the parent directory are left in place.
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // A plain file skips the loop and is deleted here. A directory reaches this line only
        // after all its children were deleted.
        return file != null && file.delete();
    }

    /**
     * 获取文件大小
     */
    public static long getFolderSize(File file) throws Exception {
        // Walks the tree recursively, adding file lengths and recursing into subdirectories.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            // Any exception during the walk is printed and only stops the current level. That
            // level's partial total is returned to its caller.
            ThrowableExtension.printStackTrace(e);
        }
        return size;
    }

    /**
     * Divides by 1024 at each step until the value drops below 1024 of the next unit. For example,
     * 1536 bytes gives 1.5 KB, and 1.5 / 1024 is below 1, so the result is "1.50K".
     */
    public static String formatSize(double size) {
        String suffix = null;
        double scaled = size / 1024.0D;
        if (scaled < 1.0D) {
            // Anything below 1024 bytes, including 0, is shown as "0K" instead of a byte count.
            return "0K";
        } else {
            suffix = "K";
            double current = scaled;
            scaled /= 1024.0D;
            if (scaled < 1.0D) {
                // Double.toString keeps the short decimal form. setScale(2, 4) rounds to two
                // places with mode 4, BigDecimal's ROUND_HALF_UP, so 1.005 becomes "1.01K".
                BigDecimal result = new BigDecimal(Double.toString(current));
                return result.setScale(2, 4).toPlainString() + suffix;
            } else {
                suffix = "M";
                current = scaled;
                scaled /= 1024.0D;
                if (scaled < 1.0D) {
                    BigDecimal result = new BigDecimal(Double.toString(current));
                    return result.setScale(2, 4).toPlainString() + suffix;
                } else {
                    // From this level on the suffix has two letters ("GB"), unlike the one-letter
                    // "K" and "M".
                    suffix = "GB";
                    current = scaled;
                    scaled /= 1024.0D;
                    if (scaled < 1.0D) {
                        BigDecimal result = new BigDecimal(Double.toString(current));
                        return result.setScale(2, 4).toPlainString() + suffix;
                    } else {
                        // TB is the largest unit: values of 1024 TB or more are still shown in TB,
                        // for example "2048.00TB".
                        suffix = "TB";
                        current = scaled;
                        BigDecimal result = new BigDecimal(Double.toString(scaled));
                        return result.setScale(2, 4).toPlainString() + suffix;
                    }
                }
            }
        }
    }


}
