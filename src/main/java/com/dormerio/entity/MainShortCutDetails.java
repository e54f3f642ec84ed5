/*
 * Read-only holder for home-page shortcut entries: an error code, a message and a list of items,
 * each with a URL, a picture and a title. No setters exist, so the fields stay 0 or null unless
 * filled reflectively.
 */
package com.dormerio.entity;

import java.util.List;

/**
 * 首页快捷入口
 */
public class MainShortCutDetails {

    private List<MainShortCutDetail> detailList;
    private int error_code;
    private String error_message;

    public List<MainShortCutDetail> getDetailList() {
        return detailList;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public class MainShortCutDetail {

        private String url;
        private String pic;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }
    }
}
