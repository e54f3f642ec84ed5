/*
 * Read-only response holder for help text: an error code, a message and a detail with an int type
 * and a tip string. The class never assigns its fields, so unless they are filled reflectively
 * they read as 0 or null.
 */
package com.dormerio.entity;

//使用说明

public class MessageCustomDetails {

    /**
     * detail : {"type":0,"tip":"常见问题，积分、提现问题"}
     * error_code : 0
     * error_message : ok
     */

    private MessageCustomDetail detail;
    private int error_code;
    private String error_message;


    public MessageCustomDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public class MessageCustomDetail {
        /**
         * type : 0
         * tip : 常见问题，积分、提现问题
         */

        private int type;
        private String tip;

        public int getType() {
            return type;
        }

        public String getTip() {
            return tip;
        }
    }
}
