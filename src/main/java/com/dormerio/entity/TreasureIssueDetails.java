/*
 * Holds a list of per-issue entries, each with favicon, number, time and username, beside
 * error_code and error_message.
 */
package com.dormerio.entity;

import java.util.List;

/**
 * 一元夺宝期数实体类
 *
 */
public class TreasureIssueDetails {
    private List<TreasureIssueDetail> detail;
    private int error_code;
    private String error_message;

    public List<TreasureIssueDetail> getDetail() {
        return detail;
    }

    public int getError_code() {
        return this.error_code;
    }

    public String getError_message() {
        return this.error_message;
    }

    /**
     * 一元夺宝期数数据实体类
     *
     */
    public class TreasureIssueDetail {
        /**
         * There are no setters, so entries keep their Java defaults unless fields are written
         * directly. time is a String with no fixed format.
         */
        private String favicon;
        private int number;
        private String time;
        private String username;

        public String getFavicon() {
            return this.favicon;
        }

        public int getNumber() {
            return this.number;
        }

        public String getTime() {
            return this.time;
        }

        public String getUsername() {
            return this.username;
        }
    }
}
