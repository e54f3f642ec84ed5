/*
 * Describes one item with category, link, start and end times, two prices, sold and total counts,
 * title, picture address and id, all kept as strings.
 */
package com.dormerio.common.bean;

/** 淘抢购 - 单个数据 **/
public class TqgInfo {
    /** 分类名称 **/
    private String category_name;
    /** 点击链接地址 **/
    private String click_url;
    /** 开始时间 **/
    private String start_time;
    /** 结束时间 **/
    private String end_time;
    /** 原始价 **/
    private String reserve_price;
    /** 实际销售价格**/
    private String zk_final_price;
    /** 销售数量**/
    private String sold_num;
    /** 总数量 **/
    private String total_amount;
    /** 商品标题 **/
    private String title;
    /** 图片地址**/
    private String pic_url;
    /** 商品ID **/
    private String num_iid;

    /**
     * No setters are declared, so every field stays null unless it is assigned from outside the
     * class, for example by reflection while parsing; any of these getters may return null.
     */
    public String getCategory_name() {
        return category_name;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    /**
     * Prices and counts come back as text, so callers must parse them and handle null or
     * non-numeric values themselves.
     */
    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getSold_num() {
        return sold_num;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getNum_iid() {
        return num_iid;
    }
}
