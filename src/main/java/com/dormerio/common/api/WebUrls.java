/*
 * Builds the web page, image and OAuth URLs the app opens. Most of them join the base URL from
 * ApiClient's domain config with a fixed path, reading that base on every call. The rebate
 * variants all delegate to rebateUrl. inviteStatusUrl also encrypts and URL-encodes the user id.
 * The two Taobao authorize URLs combine the client id, a state from BaiChuanHelper and the
 * callback URL.
 */
package com.dormerio.common.api;

import android.text.TextUtils;

import com.base.device.ApiClient;
import com.base.device.ParamCipher;
import com.base.enumerate.AESEnum;
import com.dormerio.common.enumerate.BaiChuanAuthEnum;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.UrlEncodeUtil;
import com.dormerio.third.baiChuan.BaiChuanHelper;

public class WebUrls {


    //============================================ 公用链接 start ============================================ //

    /**
     * 用户协议
     */
    public static String userProtocolUrl() {
        // The base URL is fetched from the domain config on every call, so a change of domain
        // shows up in the next call's result.
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/h5/use/protocol";
    }
    /**
     * 隐私协议
     */
    public static String privacyProtocolUrl() {
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/html/protocol_privacy.html";
    }
    /**
     * 好评任务
     */
    public static String goodCommentTaskUrl() {
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/goodcomment/task";
    }

    /**
     * 返利页（type=1）
     */
    public static String rebateTypeOneUrl() {
        return rebateUrl(1);
    }

    /**
     * 返利页（type=2）
     */
    public static String rebateTypeTwoUrl() {
        return rebateUrl(2);
    }

    /**
     * 返利页（type=3）
     */
    public static String rebateTypeThreeUrl() {
        return rebateUrl(3);
    }

    /**
     * 默认返利页
     */
    public static String defaultRebateUrl() {
        return rebateTypeTwoUrl();
    }

    /**
     * 返利页
     */
    public static String rebateUrl(int type) {
        // The default path runs defaultRebateUrl → rebateTypeTwoUrl → rebateUrl(2), which gives
        // base + "/h5/use/rebate?type=2". Any int is placed in the query as is.
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/h5/use/rebate?type=" + type;
    }

    /**
     * 邀请状态页
     */
    public static String inviteStatusUrl() {
        // The user id is encrypted with the AESEnum.API choice and then URL-encoded before going
        // into the query, while the app key is appended as v without encoding.
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/invite/status?v=" + ApiClient.getInstance().getDomainConfig().getAppKey() + "&user_id=" +
                UrlEncodeUtil.urlEncode(ParamCipher.getInstance().encrypt(UserPrefs.getInstance().getUserId(), AESEnum.API));
    }

    /**
     * 分享页
     */
    public static String shareUrl() {
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/share";
    }

    /**
     * 分享icon
     */
    public static String shareIconUrl() {
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/img/share/share_icon.png";
    }

    /**
     * 搜索url，关键词为空时原样返回
     */
    public static String alimamaSearchUrl(String realSearchKeyword) {
        // The alimama.base.url setting (a system property) points this at a server on this machine.
        String base = System.getProperty("alimama.base.url", "https://pub.alimama.com");
        // A null or empty keyword is returned unchanged, so null stays null. Any other keyword
        // yields base + "/items/search.json", and the keyword itself does not appear in the
        // result.
        return !TextUtils.isEmpty(realSearchKeyword)?base + "/items/search.json":realSearchKeyword;
    }

    //============================================ 公用链接 end ============================================ //

    //============================================ 百川链接 start ============================================ //
    /**
     * 百川授权链接（淘授权）
     */
    public static String baichuanSidAuthUrl() {
        // The URL is built by concatenation: state comes from BaiChuanHelper for SID, and
        // redirect_uri is baichuanCallbackUrl(). baichuanRidAuthUrl differs only in using the RID
        // state.
        return "https://oauth.taobao.com/authorize?response_type=code" +
                "&client_id=" + taobaoClientId()+
                "&state=" + BaiChuanHelper.getHelper().getState(BaiChuanAuthEnum.SID) +
                "&view=wap&redirect_uri=" +
                baichuanCallbackUrl();
    }
    /**
     * 百川授权回调地址
     */
    public static String baichuanCallbackUrl() {
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/auth/baichuan/callback";
    }
    public static String goodCommentTaskPageUrl() {
        // Returns the same URL as goodCommentTaskUrl.
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/goodcomment/task";
    }

    public static String baichuanRidAuthUrl() {
        return "https://oauth.taobao.com/authorize?response_type=code" +
                "&client_id=" +taobaoClientId()+
                "&state=" + BaiChuanHelper.getHelper().getState(BaiChuanAuthEnum.RID) +
                "&view=wap&redirect_uri=" +
                baichuanCallbackUrl();
    }
    //============================================ 百川链接 end ============================================ //

    //============================================ 其他 start ============================================ //
    /**
     * 商品分享规则
     */
    public static String goodsShareRuleUrl() {
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/html/goods_share_rule.html";
    }
    /**
     * 搜索联想
     */
    public static String suggestUrl() {
        // Not taken from the domain config; the suggest.base.url setting (a system property)
        // points it at a server on this machine.
        return System.getProperty("suggest.base.url", "https://suggest.taobao.com") + "/sug";
    }
    /**
     * 百川 clientId
     */
    public static String taobaoClientId() {
        // Supplies the client_id for both authorize URLs above.
        return "YOUR_TAOBAO_CLIENT_ID";
    }

    //============================================ 其他 end ============================================ //

}
