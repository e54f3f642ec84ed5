/*
 * Holds a list of past result entries, each with issue, counts, a numbers String, time and
 * username, beside error fields.
 */
package com.dormerio.entity;

import java.util.List;

/**
 * TreasureUnveilDetail is non-static, so each entry needs an enclosing TreasureUnveilDetails
 * instance. The list is null until filled.
 */
public class TreasureUnveilDetails {
    private List<TreasureUnveilDetail> detail;
    private int error_code;
    private String error_message;

    public List<TreasureUnveilDetail> getDetail() {
        return detail;
    }

    public int getError_code() {
        return this.error_code;
    }

    public String getError_message() {
        return this.error_message;
    }

    /**
     * 一元夺宝揭晓历史数据实体类
     */
    public class TreasureUnveilDetail {
        private String issue;
        private int number;
        private int number_win;
        private String numbers;
        private String time;
        private String username;

        public String getIssue() {
            return this.issue;
        }

        public int getNumber() {
            return this.number;
        }

        public int getNumber_win() {
            return this.number_win;
        }

        public String getNumbers() {
            return this.numbers;
        }

        public String getTime() {
            return this.time;
        }

        public String getUsername() {
            return this.username;
        }

        /**
         * numbers is the only field with a setter, so callers can replace that String while the
         * other fields keep whatever was written directly.
         */
        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }
    }
}
