/*
 * Holds a list of participation records with error_code and error_message. The outer class has
 * full setters, but each TreasureRecordDetail has setters only for issue, jifenbao, number and
 * time. Its other eight fields can change only through direct field writes and read 0 or null
 * otherwise. Nothing here checks the fields or ties them together.
 */
package com.dormerio.entity;

import java.util.List;

/**
 * 一元夺宝参与记录实体类
 *
 */
public class TreasureRecordDetails {
    /**
     * The getter returns the stored list itself, so edits made through it change this object; the
     * list is null until set.
     */
    private List<TreasureRecordDetail> detail;
    private int error_code;
    private String error_message;

    public List<TreasureRecordDetail> getDetail() {
        return detail;
    }

    public int getError_code() {
        return this.error_code;
    }

    public String getError_message() {
        return this.error_message;
    }

    public void setDetail(List<TreasureRecordDetail> detail) {
        this.detail = detail;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * 一元夺宝参与记录数据实体类
     */
    public class TreasureRecordDetail {
        /**
         * start_number and end_number are ints while numbers is a String, so any use of numbers as
         * values needs parsing. Nothing here keeps start_number at or below end_number.
         */
        private int end_number;
        private String issue;
        private int jifenbao;
        private String mobile;
        private int number;
        private int number_win;
        private String numbers;
        private String pic;
        private int start_number;
        /**
         * status and time are both Strings, and neither has a fixed set of values or format here.
         */
        private String status;
        private String time;
        private String title;

        public int getEnd_number() {
            return this.end_number;
        }

        public String getIssue() {
            return this.issue;
        }

        public int getJifenbao() {
            return this.jifenbao;
        }

        public String getMobile() {
            return this.mobile;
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

        public String getPic() {
            return this.pic;
        }

        public int getStart_number() {
            return this.start_number;
        }

        public String getStatus() {
            return this.status;
        }

        public String getTime() {
            return this.time;
        }

        public String getTitle() {
            return this.title;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setJifenbao(int jifenbao) {
            this.jifenbao = jifenbao;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
