/*
 * Extends CoinInfo with the result of a sign-in action. It adds a count of consecutive days,
 * current and next-day jifenbao values, a sign-in state, and two AdInfo objects for an image and a
 * button. All fields are stored and returned unchanged.
 */
package com.dormerio.common.bean;

public class SignInActionData extends CoinInfo {

    /**
     * A plain int. This class never increments it or derives it from signIn.
     */
    private int continueNumber;//已连续签到天数
    private int jifenbao;//积分宝
    private int tomorrow_jifenbao;//次日积分宝
    /**
     * An int state with no meaning fixed here, so callers decide what each value shows.
     */
    private int signIn; //签到状态
    /**
     * Both AdInfo fields stay null until set, so callers should check them before use.
     */
    private AdInfo ad_info;//图片信息
    private AdInfo btn_info;//按钮信息


    public void setAd_info(AdInfo ad_info) {
        this.ad_info = ad_info;
    }

    public void setBtn_info(AdInfo btn_info) {
        this.btn_info = btn_info;
    }

    public void setContinueNumber(int continueNumber) {
        this.continueNumber = continueNumber;
    }

    public void setJifenbao(int jifenbao) {
        this.jifenbao = jifenbao;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public void setTomorrow_jifenbao(int tomorrow_jifenbao) {
        this.tomorrow_jifenbao = tomorrow_jifenbao;
    }

    public int getContinueNumber() {
        return continueNumber;
    }

    public int getJifenbao() {
        return jifenbao;
    }

    public int getTomorrow_jifenbao() {
        return tomorrow_jifenbao;
    }

    public int getSignIn() {
        return signIn;
    }

    public AdInfo getAd_info() {
        return ad_info;
    }

    public AdInfo getBtn_info() {
        return btn_info;
    }
}
