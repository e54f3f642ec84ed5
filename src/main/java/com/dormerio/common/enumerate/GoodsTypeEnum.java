/*
 * Maps string shop-type codes to platform constants in three families: Taobao with Tmall, JD with
 * its self-run variant, and PDD with its flagship variant. getEnum returns a single constant for a
 * code. The isTaobao, isJd and isPdd helpers test a code's family instead.
 */
package com.dormerio.common.enumerate;

import android.text.TextUtils;

/**
 * 商品类型
 */
public enum GoodsTypeEnum {
    TAOBAO("0","淘宝"),
    TMALL("1","天猫"),
    JD("2001","京东"),
    JD_SELF("2002","京东-自营"),
    PDD("3001","拼多多"),
    PDD_FLAG("3002","拼多多-旗舰店")
    ;

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    GoodsTypeEnum(String code,String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Calls equals on the constant's code, so a null or unmatched type such as 9999 returns TAOBAO
     * without throwing.
     */
    public static GoodsTypeEnum getEnum(String type ){
        for (GoodsTypeEnum goodsTypeEnum:GoodsTypeEnum.values()){
            if(goodsTypeEnum.getCode().equals(type)){
                return  goodsTypeEnum;
            }
        }
        return TAOBAO;
    }

    /**
     * Null or empty gives false; unlike getEnum, an unknown code such as 9999 is not counted as
     * Taobao here.
     */
    public static boolean  isTaobao(String shopType){
        if(TextUtils.isEmpty(shopType))
            return false;
        return  shopType.equals(TAOBAO.getCode())||shopType.equals(TMALL.getCode());
    }
    public static boolean isJd(String shopType){
        if(TextUtils.isEmpty(shopType))
            return false;
        return  shopType.equals(JD.getCode())||shopType.equals(JD_SELF.getCode());
    }
    public static boolean isPdd(String shopType){
        if(TextUtils.isEmpty(shopType))
            return false;
        return  shopType.equals(PDD.getCode())||shopType.equals(PDD_FLAG.getCode());
    }

}
