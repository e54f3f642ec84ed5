/*
 * Holds the result of a share-settings request: an error code and message beside one
 * SignInShareDetail that carries the per-target settings. Every member is a plain field with a
 * getter and setter, so the class keeps no rules of its own. Any checks on error_code, or on null
 * or empty lists, fall to the caller.
 */
package com.dormerio.entity;

import java.util.List;

/**
 * 分享设置实体类
 *
 */
public class SignInShareDetails {
    /**
     * SignInShareDetail is a non-static inner class, so each instance is tied to an enclosing
     * SignInShareDetails. Outside code must create one as outer.new SignInShareDetail(), and
     * detail stays null until set.
     */
    private SignInShareDetail detail;
    private int error_code;
    private String error_message;

    public SignInShareDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setDetail(SignInShareDetail detail) {
        this.detail = detail;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * 分享设置数据实体类
     */
    public class SignInShareDetail {
        /**
         * The int settings qq_friend, qq_space, wx_friend, wx_space and option have no range
         * checks here and read 0 until set.
         */
        private int qq_friend;
        private int qq_space;
        /**
         * The domain and tc lists come in matching wx and unwx pairs. Each getter hands back the
         * stored list itself, so changes made through it reach this object, and an unset list is
         * null rather than empty.
         */
        private List<String> unwxspace_domain;
        private List<SignInShareTCDetail> unwxspace_tc;
        private int wx_friend;
        private int wx_space;
        private List<String> wxspace_domain;
        private List<SignInShareTCDetail> wxspace_tc;
        private int option;

        public int getOption() {
            return this.option;
        }

        public int getQq_friend() {
            return this.qq_friend;
        }

        public int getQq_space() {
            return this.qq_space;
        }

        public List<String> getUnwxspace_domain() {
            return this.unwxspace_domain;
        }

        public List<SignInShareTCDetail> getUnwxspace_tc() {
            return this.unwxspace_tc;
        }

        public int getWx_friend() {
            return this.wx_friend;
        }

        public int getWx_space() {
            return this.wx_space;
        }

        public List<String> getWxspace_domain() {
            return this.wxspace_domain;
        }

        public List<SignInShareTCDetail> getWxspace_tc() {
            return this.wxspace_tc;
        }

        public void setOption(int option) {
            this.option = option;
        }

        public void setQq_friend(int qq_friend) {
            this.qq_friend = qq_friend;
        }

        public void setQq_space(int qq_space) {
            this.qq_space = qq_space;
        }

        public void setUnwxspace_domain(List<String> unwxspace_domain) {
            this.unwxspace_domain = unwxspace_domain;
        }

        public void setUnwxspace_tc(List<SignInShareTCDetail> unwxspace_tc) {
            this.unwxspace_tc = unwxspace_tc;
        }

        public void setWx_friend(int wx_friend) {
            this.wx_friend = wx_friend;
        }

        public void setWx_space(int wx_space) {
            this.wx_space = wx_space;
        }

        public void setWxspace_domain(List<String> wxspace_domain) {
            this.wxspace_domain = wxspace_domain;
        }

        public void setWxspace_tc(List<SignInShareTCDetail> wxspace_tc) {
            this.wxspace_tc = wxspace_tc;
        }
    }
}
