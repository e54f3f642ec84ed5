/*
 * Holds the signed-in user's profile: names and ids, contact and payout fields, the jifenbao
 * balance, VIP data, three commission amounts and three 0/1 prompt flags. Most String fields start
 * as empty strings, so their getters return "" rather than null on an instance whose fields were
 * never set; vip_time and phone have no initializer and start as null. Every setter stores its
 * argument unchecked, so passing null replaces an empty-string default.
 */
package com.dormerio.common.bean;

public class UserInfo {
	/**
	 * uid, user_id and the int id are three separate fields; setting one never changes the others.
	 */
	private String uid="";
	/** 用户名字 **/
	private String username = "";
	
	/** 累计积分宝 **/
	private int jifenbao = 0;
	/** 支付宝 **/
	private String alipay = "";
	/** 头像地址 **/
	private String favicon = "";
	/** 手机号 **/
	private String mobile="";
	/** 是否VIP**/
	private int vip_level=0;
	/** 用户唯一标识 **/
	private String user_id="";
	/** 会员过期时间 **/
	private String vip_time;
    /**
     * Defaults to "" like the other initialized strings, so callers can skip a null test only
     * while no setter has passed null.
     */
    private String push_id = "";
    private int id;
    private String invite_code="";

	/** 注册手机号 **/
	private String phone;
	private int coin_t;//淘宝佣金
	private int coin_mall;//商城佣金
	/**
	 * Declared long while coin_t and coin_mall are int; this class never computes it from them, so
	 * it holds only what setCoin_total last stored.
	 */
	private long coin_total;//总佣金
	private int t_level = 0;//是否淘宝推广者
    /**
     * 是否需要设定上级1 需要 0 不需要
     */
    private int is_sid;//是否需要设定上级1 需要 0 不需要

    /**
     * 是否填写待淘邀请码 1 需要 0 不需要
     */
    private int is_rid;//是否填写待淘邀请码 1 需要 0 不需要

    /**
     * is_register 是否弹出注册框1 弹出 0 不弹出
     */
    private int is_register;//是否弹出注册框1 弹出 0 不弹出

	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}

	public void setCoin_mall(int coin_mall) {
		this.coin_mall = coin_mall;
	}

	public void setCoin_t(int coin_t) {
		this.coin_t = coin_t;
	}

	public void setCoin_total(long coin_total) {
		this.coin_total = coin_total;
	}

	public void setFavicon(String favicon) {
		this.favicon = favicon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInvite_code(String invite_code) {
		this.invite_code = invite_code;
	}

	public void setIs_register(int is_register) {
		this.is_register = is_register;
	}

	public void setIs_rid(int is_rid) {
		this.is_rid = is_rid;
	}

	public void setIs_sid(int is_sid) {
		this.is_sid = is_sid;
	}

	public void setJifenbao(int jifenbao) {
		this.jifenbao = jifenbao;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

	public void setT_level(int t_level) {
		this.t_level = t_level;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVip_level(int vip_level) {
		this.vip_level = vip_level;
	}

	public void setVip_time(String vip_time) {
		this.vip_time = vip_time;
	}

	public int getId(){
		return id;
	}
	
	public String getUid(){
		return uid;
	}

	public String getUsername(){
		return username;
	}

	public int getJifenbao(){
		return jifenbao;
	}

	public String getAlipay(){
		return alipay;
	}

	public String getFavicon(){
		return favicon;
	}

	public String getMobile(){
		return mobile;
	}

	public int getVip_level(){
		return vip_level;
	}

	public String getUser_id(){
		return user_id;
	}

	/**
	 * Returns null until set, unlike the empty-string defaults of uid, username and the others.
	 */
	public String getVip_time(){
		return vip_time;
	}

    public String getPush_id() {
        return push_id;
    }

	public String getInvite_code(){
		return invite_code;
	}

	public String getPhone(){
		return phone;
	}

	/**淘宝可提现的钱**/
	public int getCoin_t(){
		return coin_t;
	}

	/**商城绑定后可提的钱**/
	public int getCoin_mall(){
		return coin_mall;
	}

	/**总共可提的钱**/
	public long getCoin_total(){
		return coin_total;
	}

	/**是否淘宝推广者，0否，1是**/
	public int getT_level(){
		return t_level;
	}

    public int getIs_sid() {
        return is_sid;
    }

	/**是否弹出注册绑定框,0不弹出,1弹出**/
	public int getIs_register(){
		return is_register;
	}

    public int getIs_rid() {
        return is_rid;
    }
}
