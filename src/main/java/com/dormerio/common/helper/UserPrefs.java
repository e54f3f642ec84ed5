/*
 * Keeps the logged-in user both in memory and in SpUtil as JSON, and keeps the last login type,
 * user name and phone under their own keys. saveUserInfo writes both copies of the user and logout
 * clears both. Every user getter goes through getUserInfo, which reloads from SpUtil whenever the
 * memory copy is null. Because getUserInfo falls back to an empty UserInfo, a getter gives the
 * bean's default values when nobody is logged in rather than failing on null. logout leaves the
 * last-login keys alone, so describeLastLogin still works after it.
 */
package com.dormerio.common.helper;

import android.text.TextUtils;

import com.base.util.JsonUtil;
import com.base.util.SpUtil;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.enumerate.LoginTypeEnum;

/**
 * 用户信息缓存：当前登录用户（user/info 及登录接口返回的 UserInfo）和上次登录方式。
 * The user is kept as JSON in SpUtil; logout removes it but keeps the last-login entries.
 */
public class UserPrefs {

    private static UserPrefs instance;

    public static UserPrefs getInstance() {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs();
                }
            }
        }
        return instance;
    }

    private UserPrefs() {

    }

    /**
     * These are the SpUtil keys; renaming one would leave values already stored under the old key
     * unreadable by this class.
     */
    private String userInfoKey = "user_info_data";
    private String lastLoginTypeKey = "last_login_type";
    private String lastLoginUserNameKey = "last_login_user_name";
    private String lastLoginPhoneKey = "last_login_phone";

    /**
     * Null here means either not loaded yet in this process or logged out, not necessarily that
     * storage is empty.
     */
    private UserInfo userInfo;

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfo info) {
        // The memory copy is replaced first, so later getters return this object without parsing
        // the stored JSON again.
        userInfo = info;
        SpUtil.putString(userInfoKey, JsonUtil.toJson(info));
    }

    /**
     * 退出登录：清除用户信息
     */
    public void logout() {
        userInfo = null;
        // Only the user entry is removed; the last-login type, name and phone survive logout.
        SpUtil.removeDefault(userInfoKey);
    }

    /**
     * The stored user, or an empty UserInfo when nobody is logged in.
     */
    private UserInfo getUserInfo() {
        if (userInfo == null) {
            // This runs whenever the cache is null, so after logout each getter reads storage
            // again and, finding nothing, ends at an empty UserInfo.
            String content = SpUtil.getString(userInfoKey);
            if (!TextUtils.isEmpty(content)) {
                // If parsing yields null the cache stays null, and the next getter retries the
                // read.
                userInfo = JsonUtil.fromJson(UserInfo.class, content);
            }
        }
        if (userInfo == null) {
            // The empty bean is not cached, so each call made while logged out builds a new one.
            return new UserInfo();
        }
        return userInfo;
    }

    public String getUserId() {
        return getUserInfo().getUser_id();
    }

    public String getUserName() {
        return getUserInfo().getUsername();
    }

    public String getFavicon() {
        return getUserInfo().getFavicon();
    }

    public String getPhone() {
        return getUserInfo().getPhone();
    }

    public String getMobile() {
        return getUserInfo().getMobile();
    }

    public String getAlipay() {
        return getUserInfo().getAlipay();
    }

    public String getInviteCode() {
        return getUserInfo().getInvite_code();
    }

    public String getPushId() {
        return getUserInfo().getPush_id();
    }

    public int getLevel() {
        return getUserInfo().getVip_level();
    }

    public int getIsSid() {
        return getUserInfo().getIs_sid();
    }

    public int getIsRid() {
        return getUserInfo().getIs_rid();
    }

    /**
     * 淘宝可提现，单位分
     */
    public int getJifenbao() {
        return getUserInfo().getJifenbao();
    }

    /**
     * 商城佣金，单位分
     */
    public int getCoinMall() {
        return getUserInfo().getCoin_mall();
    }

    /**
     * 特币，单位分
     */
    public int getCoinT() {
        return getUserInfo().getCoin_t();
    }

    /**
     * 总佣金 coin_total as the server sent it.
     */
    public long getCoinTotal() {
        return getUserInfo().getCoin_total();
    }

    /**
     * 当前资产：集分宝、商城佣金与特币之和，单位分
     */
    public int getTotalCoins() {
        // Computed locally in int arithmetic, for example jifenbao 150, coin_mall 200 and coin_t
        // 50 give 400 fen. coin_total is not used in this sum.
        return getJifenbao() + getCoinMall() + getCoinT();
    }

    /**
     * 上次登录方式，见 LoginTypeEnum
     */
    public int getLastLoginType() {
        // When no type has been stored, this returns the code of LoginTypeEnum.NONE.
        return SpUtil.getInt(lastLoginTypeKey, LoginTypeEnum.NONE.getCode());
    }

    public void setLastLoginType(int type) {
        SpUtil.putInt(lastLoginTypeKey, type);
    }

    public String getLastLoginUserName() {
        return SpUtil.getString(lastLoginUserNameKey);
    }

    public void setLastLoginUserName(String userName) {
        SpUtil.putString(lastLoginUserNameKey, userName);
    }

    public String getLastLoginPhone() {
        return SpUtil.getString(lastLoginPhoneKey);
    }

    public void setLastLoginPhone(String phone) {
        SpUtil.putString(lastLoginPhoneKey, phone);
    }

    /**
     * 上次登录方式说明，如“上次使用手机登录”
     */
    public String describeLastLogin() {
        // The text is built from the msg of the enum entry for the stored code, so with nothing
        // stored it uses the msg of NONE.
        return "上次使用" + LoginTypeEnum.getEnum(getLastLoginType()).getMsg() + "登录";
    }
}
