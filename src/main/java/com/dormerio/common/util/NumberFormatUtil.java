/*
 * Formats amounts as strings with two decimal places in several styles, and converts integer cents
 * to yuan, optionally after a percentage discount.
 */
package com.dormerio.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * @Description 价格格式化
 */
public class NumberFormatUtil {

    /**
     * 保留2位小数,四舍五入
     */
    public static String formatTwoDecimals(double number) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 rounds to 2.68. Turning the
        // result back into a double drops trailing zeros, giving "2.5" for 2.5 and "3.0" for 3.
        return "" + (BigDecimal.valueOf(number).setScale(2, BigDecimal.ROUND_HALF_UP)).doubleValue();
    }

    /**
     * 格式化显示，保留两位小数
     */
    public static String formatDecimal(double number) {
        // The "#.00" pattern prints no leading zero, so 0.5 becomes ".50".
        return new DecimalFormat("#.00").format(number);
    }

    /**
     * 四舍五入
     */
    public static String formatFixedTwo(double number) {
        return String.format("%.2f", number);
    }

    /**
     * 千位分隔符
     */
    public static String formatGrouped(double price) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        return nf.format(price);
    }

    /**
     * 四舍五入
     */
    public static String formatFloat(float number) {
        return formatFixedTwo(number);
    }


    /**
     * 分转元
     */
    public static String centsToYuan(int cent) {
        return centsAfterDiscount(cent, 0);
    }

    /**
     * 获取折扣，并将分转化元
     *
     * @param cent     商品价格 分
     * @param discount 折扣
     */
    public static String centsAfterDiscount(int cent, int discount) {
        double centd = cent;
        // discount * cent / 100 uses integer division before the subtraction: cent 1999 with
        // discount 15 gives 29985 / 100 = 299, leaving 1700 cents, shown as "17.00".
        double price = (centd - discount * cent / 100) * 1.0 / 100;

        return formatFixedTwo(price);
    }

    public static String longCentsToYuan(long Cent) {
        double price = Cent / 100.0;
        return formatFixedTwo(price);
    }

}
