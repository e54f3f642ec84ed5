/*
 * Lists share targets, each with an integer code, a display label and a drawable resource id for
 * its icon. No lookup by code is defined here. values returns the targets in declaration order,
 * from WeChat friend to save to album.
 */
package com.dormerio.common.enumerate;

import com.dormerio.R;

public enum  ShareEnum {


    WX_FIREND(1001,"微信好友",R.mipmap.icon_wx_firend),//微信好友
    WX_CIRCLE(1002,"微信朋友圈",R.mipmap.icon_wx_circle),//朋友圈
    QQ_FIREND(1003,"QQ好友",R.mipmap.icon_qq_firend),//QQ好友
    QQ_CIRCLE(1004,"QQ空间",R.mipmap.icon_qq_space),//QQ空间
    WEIBO(1005,"微博",R.mipmap.icon_weibo),//微博
    LINK(1007,"复制链接",R.mipmap.icon_link),//复制链接
    LOCAL(1008,"保存到相册",R.mipmap.icon_save_local);//保存到相册


    private int code;
    private String msg;
    /**
     * Drawable resource id from R.mipmap, shown as the target's icon.
     */
    private int res_id;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getRes_id() {
        return res_id;
    }

    ShareEnum(int code,String msg,int res_id) {
        this.code = code;
        this.msg = msg;
        this.res_id = res_id;
    }
}
