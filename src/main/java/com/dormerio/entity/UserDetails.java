/*
 * Holds a user-info response: error_code and error_message beside one UserDetail with String
 * fields. UserDetail's constructor fills every field, so reads give non-null values until a setter
 * stores null.
 */
package com.dormerio.entity;

/**
 * 用户信息
 *
 */
public class UserDetails {
    /**
     * UserDetail is a non-static inner class, so it can only be created through an enclosing
     * UserDetails; detail itself is null until set.
     */
    private UserDetail detail;
    private int error_code;
    private String error_message;

    public UserDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setDetail(UserDetail detail) {
        this.detail = detail;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public class UserDetail {
        private String alipay;
        private String jifenbao;
        private String mobile;
        private String uid;
        private String username;

        /**
         * The Strings start empty and jifenbao starts as the text "0", so a newly built UserDetail
         * can be shown, or its jifenbao parsed as a number, without null checks. jifenbao is a
         * String here, unlike the int jifenbao in the other entities, so it must be parsed before
         * arithmetic.
         */
        public UserDetail() {
            uid = "";
            username = "";
            jifenbao = "0";
            alipay = "";
            mobile = "";
        }

        public String getAlipay() {
            return this.alipay;
        }

        public String getJifenbao() {
            return this.jifenbao;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getUid() {
            return this.uid;
        }

        public String getUsername() {
            return this.username;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public void setJifenbao(String jifenbao) {
            this.jifenbao = jifenbao;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
