/*
 * Read-only holder for message records: an error code, a message and a list of entries, each with
 * a time and a description as Strings.
 */
package com.dormerio.entity;

import java.util.List;

/**
 * 消息记录
 */
public class MessageDetails {

    private int error_code;
    private List<MessageDetail> detail;
    private String error_message;

    public List<MessageDetail> getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    /**
     * Static nested, so entries can exist without an enclosing MessageDetails.
     */
    public static class MessageDetail {

        private String time;
        private String description;

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
        }
    }
}
