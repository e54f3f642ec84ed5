/*
 * Read-only response holder: an error code, a message and a nested detail carrying a single int
 * show mode. Nothing in the class assigns the fields, so unless they are filled reflectively they
 * read as 0 or null.
 */
package com.dormerio.entity;

public class BaiChuanDetails {

    /**
     * detail : {"detail_show_mode":0}
     * error_code : 0
     * error_message : ok
     */

    private BaiChuanDetail detail;
    private int error_code;
    private String error_message;

    public BaiChuanDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public class BaiChuanDetail {
        /**
         * detail_show_mode : 0
         */

        private int detail_show_mode;

        public int getDetail_show_mode() {
            return detail_show_mode;
        }
    }
}
