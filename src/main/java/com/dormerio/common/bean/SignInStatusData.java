/*
 * Carries the daily sign-in page: a status list, banners, the signIn flag, a day count, jifenbao
 * totals and one AdInfo entry, on top of the paged GoodsInfo list inherited from PageData. Each
 * field has a plain setter and getter with no validation.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

import java.util.List;

public class SignInStatusData extends PageData<GoodsInfo>{
    //每日签到状态列表
    private List<SignInStatusInfo> status_list;

    //活动轮播图
    private List<AdInfo> banner_list;

    //0未签到 1已签到
    private int signIn;

    //签到天数
    private int continueNumber;

    //累计积分宝
    private int jifenbao;

    /**
     * Defaults to 0 until set; nothing in this class derives it from jifenbao or links the two.
     */
    private int tomorrow_jifenbao;

    /**
     * Typed as AdInfo despite the goods_info name, so callers read it through the AdInfo
     * accessors; it is null until set.
     */
    private AdInfo goods_info;

    public void setBanner_list(List<AdInfo> banner_list) {
        this.banner_list = banner_list;
    }

    public void setContinueNumber(int continueNumber) {
        this.continueNumber = continueNumber;
    }

    public void setGoods_info(AdInfo goods_info) {
        this.goods_info = goods_info;
    }

    public void setJifenbao(int jifenbao) {
        this.jifenbao = jifenbao;
    }

    /**
     * Stored as given, so values other than 0 and 1 are not rejected here.
     */
    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public void setStatus_list(List<SignInStatusInfo> status_list) {
        this.status_list = status_list;
    }

    public void setTomorrow_jifenbao(int tomorrow_jifenbao) {
        this.tomorrow_jifenbao = tomorrow_jifenbao;
    }

    /**
     *  获取每日签到状态列表
     * @return
     */
    public List<SignInStatusInfo> getStatus_list() {
        return status_list;
    }

    /**是否签到**/
    public int getSignIn(){
        return signIn;
    }

    /**获取签到天数**/
    public int getContinueNumber(){
        return continueNumber;
    }

    /**累计积分宝**/
    public int getJifenbao(){
        return jifenbao;
    }

    public int getTomorrow_jifenbao() {
        return tomorrow_jifenbao;
    }

    public AdInfo getGoods_info() {
        return goods_info;
    }

    /**活动轮播图**/
    public List<AdInfo> getBanner_list(){
        return banner_list;
    }
}
