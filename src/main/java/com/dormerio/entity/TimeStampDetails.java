/*
 * Holds a timestamp response: error_code and error_message beside one TimeStampDetail with a
 * single value.
 */
package com.dormerio.entity;

/**
 * 时间戳实体类
 *
 */
public class TimeStampDetails {
    private TimeStampDetail detail;
    private int error_code;
    private String error_message;

    public TimeStampDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setDetail(TimeStampDetail detail) {
        this.detail = detail;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * 时间戳数据实体类
     *
     */
    public class TimeStampDetail {
        /**
         * The timestamp is kept as a String with no format fixed here, so any arithmetic or
         * comparison needs parsing first. It is null until set.
         */
        private String timeStamp;

        public String getTimeStamp() {
            return this.timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
