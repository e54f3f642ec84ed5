/*
 * Holds a list of item summaries with error fields. Unlike the other nested types here,
 * TreasureDetail is static and Serializable.
 */
package com.dormerio.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一元购商品
 *
 */
public class TreasureDetails {
    private List<TreasureDetail> detail;
    private int error_code;
    private String error_message;

    public List<TreasureDetail> getDetail() {
        return detail;
    }

    public int getError_code() {
        return this.error_code;
    }

    public String getError_message() {
        return this.error_message;
    }

    /**
     * 一元购商品
     *
     */
    public static class TreasureDetail implements Serializable {
        /**
         * Being static, a TreasureDetail can be created without a TreasureDetails instance and
         * serialized on its own. All its fields are Strings or ints, and only title has a setter.
         */
        private String issue;
        private String title;
        private String pic;
        private int number;
        private int total;

        public String getIssue() {
            return issue;
        }

        public int getNumber() {
            return number;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
