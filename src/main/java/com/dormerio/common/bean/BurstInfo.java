/*
 * Holds one list entry's display strings plus numeric ids and codes, each behind a plain setter
 * and getter with no checks. The ints id, shop_type and type start at 0 and the strings at null.
 * BurstStatusInfo extends this class, so the fields and accessors here are shared by it.
 */
package com.dormerio.common.bean;

/**
 * <pre>
 * Title: 爆款Info
 * </pre>
 */

public class BurstInfo {

    private String pic;
    /**
     * pic and square_pic are independent, so a missing square_pic is not filled from pic.
     */
    private String square_pic;
    private String title;
    private String title_tip;
    /**
     * shop_type is a numeric code and shop_type_msg is separate text, so setting one does not
     * update the other.
     */
    private int shop_type;
    private String shop_type_msg;
    private String time;
    /**
     * id is an int and num_iid a String; they are stored separately and neither is derived from
     * the other.
     */
    private int id;
    private String num_iid;

    /**
     * 爆款跳转类型
     */
    private int type;

    public void setId(int id) {
        this.id = id;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public void setShop_type_msg(String shop_type_msg) {
        this.shop_type_msg = shop_type_msg;
    }

    public void setSquare_pic(String square_pic) {
        this.square_pic = square_pic;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_tip(String title_tip) {
        this.title_tip = title_tip;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public String getSquare_pic() {
        return square_pic;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_tip() {
        return title_tip;
    }

    public int getShop_type() {
        return shop_type;
    }

    public String getShop_type_msg() {
        return shop_type_msg;
    }

    public String getTime() {
        return time;
    }

    public int getId() {
        return id;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public int getType() {
        return type;
    }
}
