package com.dormerio.common.util;

import com.base.util.LogUtil;

/**
 * @Description 返利帮助类
 */
public class RebateUtil {
    private static String TAG = "RebateUtil";

    /**
     * @param position       位置
     * @param promotion_price 价格
     * @param tkrate          tk佣金比例
     * @param rebateRate      集分宝比例
     * @return
     */
    public static int calculateJifenbao(int position, String promotion_price, float tkrate, float rebateRate) {

        double result = tkrate * rebateRate;

        int jifenbao = 0;
        try {
            // The cast truncates toward zero. For example, 0.2 × 0.5 × "19.9" ≈ 1.99 gives 1. An
            // unparsable price gives 0.
            jifenbao = (int) (result * Double.parseDouble(promotion_price));

            LogUtil.info(TAG, "position:" + position + ",promotion_price:" + promotion_price + ",tkrate:"
                    + tkrate + ",rebateRate:" + rebateRate + ",jifenbao:" + jifenbao);
        } catch (Exception e) {
            jifenbao = 0;
        }

        return jifenbao;
    }

    /**
     * 返利后的价格
     *
     * @param promotion_price 价格
     * @param rebate          返利
     * @return
     */
    public static String formatRebatedPrice(String promotion_price, int rebate) {
        // The rebate is in cents, so "19.90" with 150 gives "18.40". A parse failure is thrown to
        // the caller.
        float price = Float.parseFloat(promotion_price);
        return "" + NumberFormatUtil.formatFloat(price - rebate * 1.0f / 100);
    }

}
