/*
 * Mutable holder for a request frequency control response: an error code, a message and a detail
 * with a time string and four int day settings. All outer fields, and all detail fields but one,
 * have setters.
 */
package com.dormerio.entity;

/**
 * 频次控制配置
 */
public class ReqControlDetails {

    private ReqControlDetail detail;
    private int error_code;
    private String error_message;

    public ReqControlDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setDetail(ReqControlDetail detail) {
        this.detail = detail;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * Non-static inner class; an instance needs an enclosing ReqControlDetails.
     */
    public class ReqControlDetail {

        /**
         * Kept as a String; callers must parse it themselves.
         */
        private String time;
        private int switchDay;
        private int startAppDay;
        /**
         * signinShareDay has a getter but no setter, so outside code can read it while only
         * reflective filling sets it; when unset it reads 0.
         */
        private int signinShareDay;
        private int versionDay;

        public String getTime() {
            return time;
        }

        public int getSwitchDay() {
            return switchDay;
        }

        public int getStartAppDay() {
            return startAppDay;
        }

        public int getSigninShareDay() {
            return signinShareDay;
        }

        public int getVersionDay() {
            return versionDay;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setSwitchDay(int switchDay) {
            this.switchDay = switchDay;
        }

        public void setStartAppDay(int startAppDay) {
            this.startAppDay = startAppDay;
        }

        public void setVersionDay(int versionDay) {
            this.versionDay = versionDay;
        }
    }
}
