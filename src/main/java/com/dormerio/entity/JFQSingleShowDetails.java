/*
 * Read-only response holder for the single-show filter: an error code, a message and a detail of
 * six int flags plus a tip string. Nothing in the class assigns these fields after construction,
 * so their values come only from reflective filling.
 */
package com.dormerio.entity;

/**
 * 过滤积分墙
 */
public class JFQSingleShowDetails {

    /**
     * detail : {"dl":1,"dm":0,"dr":0,"ym":0,"bd":1,"bdu":1,"tip":"过滤积分墙的提示"}
     * error_code : 0
     * error_message : ok
     */

    private JFQSingleShowDetail detail;
    private int error_code;
    private String error_message;

    public JFQSingleShowDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    /**
     * Non-static inner class; an instance needs an enclosing JFQSingleShowDetails.
     */
    public class JFQSingleShowDetail {
        /**
         * dl : 1
         * dm : 0
         * dr : 0
         * ym : 0
         * bd : 1
         * bdu : 1
         * tip : 过滤积分墙的提示
         */

        private int dl = 0;
        /**
         * Each flag starts at 0, the same as the int default, so a flag that is never filled reads
         * as 0.
         */
        private int dm = 0;
        private int dr = 0;
        private int ym = 0;
        private int bd = 0;
        private int bdu = 0;
        private String tip;

        public int getBd() {
            return bd;
        }

        public int getBdu() {
            return bdu;
        }

        public int getDl() {
            return dl;
        }

        public int getDm() {
            return dm;
        }

        public int getDr() {
            return dr;
        }

        public String getTip() {
            return tip;
        }

        public int getYm() {
            return ym;
        }
    }
}
