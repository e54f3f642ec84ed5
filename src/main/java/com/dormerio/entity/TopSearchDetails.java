/*
 * Holds a list of search entries, each just a title, beside error_code and error_message. It also
 * appears nested inside StartAppDetails.StartAppDetail.
 */
package com.dormerio.entity;

import java.util.List;

/**
 * 热门搜索返回字段实体类
 *
 */
public class TopSearchDetails {
    /**
     * Unlike the other wrappers here, the list field is named detailList, not detail. It is null
     * until set, and the getter returns the stored list itself.
     */
    private List<TopSearchDetail> detailList;
    private int error_code;
    private String error_message;

    public List<TopSearchDetail> getDetailList() {
        return detailList;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setDetailList(List<TopSearchDetail> detailList) {
        this.detailList = detailList;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * 热门搜索数据实体类
     *
     */
    public class TopSearchDetail {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
