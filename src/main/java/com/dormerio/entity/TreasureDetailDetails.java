/*
 * Holds one item's detail response: error fields plus a TreasureDetailDetail with issue, picture,
 * title and counts.
 */
package com.dormerio.entity;

/**
 * 一元夺宝商品实体类
 */
public class TreasureDetailDetails {
    /**
     * Neither class has setters, so fields only change through direct writes and read 0 or null
     * until then.
     */
    private TreasureDetailDetail detail;
    private int error_code;
    private String error_message;

    public TreasureDetailDetail getDetail() {
        return this.detail;
    }

    public int getError_code() {
        return this.error_code;
    }

    public String getError_message() {
        return this.error_message;
    }

    /**
     * 一元夺宝商品数据实体类
     */
    public class TreasureDetailDetail {
        private String issue;
        private int number;
        private String pic;
        /**
         * pic holds a single String while pic_count is a separate int. Nothing here ties the two
         * together or checks number against total.
         */
        private int pic_count;
        private String title;
        private int total;

        public String getIssue() {
            return this.issue;
        }

        public int getNumber() {
            return this.number;
        }

        public String getPic() {
            return this.pic;
        }

        public int getPic_count() {
            return this.pic_count;
        }

        public String getTitle() {
            return this.title;
        }

        public int getTotal() {
            return this.total;
        }
    }
}
