/*
 * Holds one product's details as plain fields with get/set pairs and no logic: ids, prices, coupon
 * terms, rebate figures, links and a nested GoodsShareInfo. Prices, rates, volumes and times are
 * strings, so any arithmetic or comparison means parsing them first; only coupon_value and
 * is_high_rebate are ints. Setters store the given value as is, with no checks, so blanks and
 * nulls pass through unchanged.
 */
package com.dormerio.common.bean;

/**
 * 商品详情
 */
public class GoodsInfo {
	/**
	 * Initialised to an empty string, as are all String fields through tbk_coupon_url except
	 * category, so their getters return "" rather than null on a fresh object.
	 */
	private String num_iid = "";//商品id
	/**
	 * No initialiser, so getCategory returns null until setCategory runs.
	 */
	private String category;//	商品所在商城分类ID
	private String title = "";//商品title
	private String url = "";	//商品手机站url
	private String tbk_url = "";//	商品原PC地址
	private String price = "";//	商品原价格
	private String promotion_price = "";//	折扣价（若有）
	private String coupon_price = "";//	优惠券价格
	/**
	 * An int, unlike the string prices around it; it starts at 0, which cannot be told apart from
	 * an explicit zero.
	 */
	private int coupon_value = 0;//	券总面值
	private String volume = "";//	宝贝月销量
	private String rate = "";//	商品评分
	private String nick = "";//	掌柜名称
	private String shop_type = "";//	店铺类型
	private String coupon_des = "";    //	优惠券信息摘要
	private String coupon_start = "";    //	优惠券开始时间
	private String coupon_end = "";    //	优惠券结束时间
	private String coupon_url = "";//优惠券链接
	private String tbk_coupon_url = "";//淘宝客推广链接
	/**
	 * From here down, each String field and the share object have no initialiser and read null
	 * until set.
	 */
	private String rebate;//预估返利金额
	private String rebate_vip2;//会员返利
	private String open_iid;//	获取高佣链接参数
	private String pic_url;
	private String item_url;//标准详情页
	private String lm_q;
	private String item_location;//	商品所在地
	/**
	 * Package-private, not private, so other classes in com.dormerio.common.bean can reach it
	 * directly as well as through getShare_detail and setShare_detail.
	 */
	GoodsShareInfo share_detail;//详情分享信息
	private String jd_id;//京东商品ID
	private String hand_price;//到手价
	private String t5_price;
	private String rebate_rmb;//预估返利金额
	private String share_rmb;//	预估分享赚金额
	/**
	 * Defaults to 0, the "no" value from the note, so an object built without setting it reads as
	 * not high-rebate.
	 */
	private int is_high_rebate;	//是否高返商品:是:1 否0
	private String schema_url;//	高佣链接

	/**
	 * Reads the field declared just below; Java allows a field to be declared after the methods
	 * that use it.
	 */
	public String getRebate_rate() {//预返利率
		return rebate_rate;
	}

	public void setRebate_rate(String rebate_rate) {
		this.rebate_rate = rebate_rate;
	}

	private String rebate_rate;//预返利率
	/**
	 * Private with no initialiser: each of these three reads null until its setter further down is
	 * called.
	 */
	private String price_relative_title;
	private String price_relative_url;
	private String price_relative_tip;

	public String getPrice_relative_title() {
		return price_relative_title;
	}

	public String getPrice_relative_url() {
		return price_relative_url;
	}

	public String getPrice_relative_tip() {
		return price_relative_tip;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCoupon_des(String coupon_des) {
		this.coupon_des = coupon_des;
	}

	public void setCoupon_end(String coupon_end) {
		this.coupon_end = coupon_end;
	}

	public void setCoupon_price(String coupon_price) {
		this.coupon_price = coupon_price;
	}

	public void setCoupon_start(String coupon_start) {
		this.coupon_start = coupon_start;
	}

	public void setCoupon_url(String coupon_url) {
		this.coupon_url = coupon_url;
	}

	/**
	 * Stores any int, negatives included; no range check is made.
	 */
	public void setCoupon_value(int coupon_value) {
		this.coupon_value = coupon_value;
	}

	public void setHand_price(String hand_price) {
		this.hand_price = hand_price;
	}

	/**
	 * Nothing restricts the argument to 1 or 0; whatever is passed comes back from
	 * getIs_high_rebate.
	 */
	public void setIs_high_rebate(int is_high_rebate) {
		this.is_high_rebate = is_high_rebate;
	}

	public void setItem_location(String item_location) {
		this.item_location = item_location;
	}

	public void setItem_url(String item_url) {
		this.item_url = item_url;
	}

	public void setJd_id(String jd_id) {
		this.jd_id = jd_id;
	}

	public void setLm_q(String lm_q) {
		this.lm_q = lm_q;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setNum_iid(String num_iid) {
		this.num_iid = num_iid;
	}

	public void setOpen_iid(String open_iid) {
		this.open_iid = open_iid;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPrice_relative_tip(String price_relative_tip) {
		this.price_relative_tip = price_relative_tip;
	}

	public void setPrice_relative_title(String price_relative_title) {
		this.price_relative_title = price_relative_title;
	}

	public void setPrice_relative_url(String price_relative_url) {
		this.price_relative_url = price_relative_url;
	}

	public void setPromotion_price(String promotion_price) {
		this.promotion_price = promotion_price;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setRebate(String rebate) {
		this.rebate = rebate;
	}

	public void setRebate_rmb(String rebate_rmb) {
		this.rebate_rmb = rebate_rmb;
	}

	public void setRebate_vip2(String rebate_vip2) {
		this.rebate_vip2 = rebate_vip2;
	}

	public void setSchema_url(String schema_url) {
		this.schema_url = schema_url;
	}

	/**
	 * Stores the reference itself, so later changes to the passed GoodsShareInfo show through
	 * getShare_detail.
	 */
	public void setShare_detail(GoodsShareInfo share_detail) {
		this.share_detail = share_detail;
	}

	public void setShare_rmb(String share_rmb) {
		this.share_rmb = share_rmb;
	}

	public void setShop_type(String shop_type) {
		this.shop_type = shop_type;
	}

	public void setT5_price(String t5_price) {
		this.t5_price = t5_price;
	}

	public void setTbk_coupon_url(String tbk_coupon_url) {
		this.tbk_coupon_url = tbk_coupon_url;
	}

	public void setTbk_url(String tbk_url) {
		this.tbk_url = tbk_url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	/**
	 * Yields "" on a fresh object, so there a blank check, not a null check, detects a missing id.
	 */
	public String getNum_iid() {
		return num_iid;
	}

	public String getCategory() {
		return category;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getTbk_url() {
		return tbk_url;
	}

	public String getPrice() {
		return price;
	}

	public String getPromotion_price() {
		return promotion_price;
	}

	public String getCoupon_price() {
		return coupon_price;
	}

	/**
	 * Returns 0 both for a zero face value and for an object where it was never set.
	 */
	public int getCoupon_value() {
		return coupon_value;
	}

	public String getVolume() {
		return volume;
	}

	public String getRate() {
		return rate;
	}

	public String getNick() {
		return nick;
	}

	public String getShop_type() {
		return shop_type;
	}

	public String getCoupon_des() {
		return coupon_des;
	}

	public String getCoupon_start() {
		return coupon_start;
	}

	public String getCoupon_end() {
		return coupon_end;
	}

	public String getCoupon_url() {
		return coupon_url;
	}

	public String getTbk_coupon_url() {
		return tbk_coupon_url;
	}

	public String getRebate() {
		return rebate;
	}

	public String getRebate_vip2() {
		return rebate_vip2;
	}

	public String getOpen_iid() {
		return open_iid;
	}

	public String getPic_url() {
		return pic_url;
	}

	public String getItem_url() {
		return item_url;
	}

	public String getLm_q() {
		return lm_q;
	}

	public String getItem_location() {
		return item_location;
	}

	public GoodsShareInfo getShare_detail() {
		return share_detail;
	}

	public String getJd_id() {
		return jd_id;
	}

	public String getHand_price() {
		return hand_price;
	}

	public String getT5_price() {
		return t5_price;
	}

	public String getRebate_rmb() {
		return rebate_rmb;
	}

	/**
	 * Returns the raw int; a boolean test needs an explicit comparison with 1.
	 */
	public int getIs_high_rebate() {
		return is_high_rebate;
	}

	public String getSchema_url() {
		return schema_url;
	}

	public String getShare_rmb() {
		return share_rmb;
	}
}
