/*
 * Holds a sign-in status response: error_code and error_message beside one SignInStatusDetail with
 * four int counters. All members are bare fields with getters and setters and no checks.
 */
package com.dormerio.entity;

/**
 * 签到状态实体类
 *
 */
public class SignInStatusDetails {
    /**
     * SignInStatusDetail is a non-static inner type, so it needs an enclosing SignInStatusDetails
     * instance to be created; detail is null until set.
     */
    private SignInStatusDetail detail;
    private int error_code;
    private String error_message;

    public SignInStatusDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setDetail(SignInStatusDetail detail) {
        this.detail = detail;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * 签到状态数据实体类
     */
    public class SignInStatusDetail {
        /**
         * All four counters are ints that start at 0, so an unset value cannot be told apart from
         * a real zero. signIn is an int, not a boolean, and no meaning for its values is fixed
         * here.
         */
        private int continueNumber;
        private int jifenbao;
        private int signIn;
        private int tomorrow_jifenbao;

        public int getContinueNumber() {
            return continueNumber;
        }

        public int getJifenbao() {
            return jifenbao;
        }

        public int getSignIn() {
            return signIn;
        }

        public int getTomorrow_jifenbao() {
            return tomorrow_jifenbao;
        }

        public void setContinueNumber(int continueNumber) {
            this.continueNumber = continueNumber;
        }

        public void setJifenbao(int jifenbao) {
            this.jifenbao = jifenbao;
        }

        public void setSignIn(int signIn) {
            this.signIn = signIn;
        }

        public void setTomorrow_jifenbao(int tomorrow_jifenbao) {
            this.tomorrow_jifenbao = tomorrow_jifenbao;
        }
    }
}
