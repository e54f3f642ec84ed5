/*
 * Read-only holder for an ad dialog response: an error code and message, plus one nested detail
 * with a picture, title, type, URL and times. No setter or constructor assigns the private fields,
 * so they keep their defaults (0 or null) unless filled reflectively.
 */
package com.dormerio.entity;

/**
 * 广告弹框
 */
public class AdDialogDetails {

    private int error_code;

    private AdDialogDetail detail;

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    private String error_message;

    public AdDialogDetail getDetail() {
        return detail;
    }

    public class AdDialogDetail {
        private String pic;
        private String title;
        private int type;
        private String url;
        private int times;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getTimes() {
            return times;
        }
    }
}
