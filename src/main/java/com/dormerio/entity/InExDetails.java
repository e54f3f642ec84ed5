/*
 * Mutable holder for an income and expense record response: an error code, a message and a list of
 * InExDetail entries. Each entry has an int status, an int jifenbao amount, a description, and a
 * time kept as a String.
 */
package com.dormerio.entity;

import java.util.List;

/**
 * 收支明细
 */
public class InExDetails {

    private int error_code;
    private List<InExDetail> detail;
    private String error_message;

    /**
     * Named getData, but it returns the field detail; setData writes that same field.
     */
    public List<InExDetail> getData() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setData(List<InExDetail> detail) {
        this.detail = detail;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * Non-static inner class; creating one in code needs an existing InExDetails, as in outer.new
     * InExDetail().
     */
    public class InExDetail {
        private int status;
        private int jifenbao;
        private String description;
        private String time;

        public int getStatus() {
            return status;
        }

        public int getJifenbao() {
            return jifenbao;
        }

        public String getDescription() {
            return description;
        }

        public String getTime() {
            return time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setJifenbao(int jifenbao) {
            this.jifenbao = jifenbao;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
