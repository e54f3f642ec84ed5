/*
 * Holds a switch-settings response: error fields plus one SwitchDetail with four int switches.
 */
package com.dormerio.entity;

/**
 * 各种开关实体类
 */
public class SwitchDetails {
    /**
     * Neither class has setters, so these fields can only be written directly. Until then the ints
     * read 0, and detail and error_message read null.
     */
    private SwitchDetail detail;
    private int error_code;
    private String error_message;

    public SwitchDetail getDetail() {
        return this.detail;
    }

    public int getError_code() {
        return this.error_code;
    }

    public String getError_message() {
        return this.error_message;
    }

    /**
     * 各种开关数据实体类
     */
    public class SwitchDetail {
        private int hempkeppel;
        private int jfq;
        private int replenishOrder;

        /**
         * 金币开关
         */
        private int goldcoin;

        public int getGoldcoin() {
            return this.goldcoin;
        }

        public int getHempkeppel() {
            return this.hempkeppel;
        }

        public int getJfq() {
            return this.jfq;
        }

        public int getReplenishOrder() {
            return this.replenishOrder;
        }
    }
}
