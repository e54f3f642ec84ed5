/*
 * Sign-in action holder: an error code, a message and a SignInActionDetail holding jifenbao,
 * tomorrow_jifenbao and a continueNumber count, plus an int type, a CommodityDetail and an
 * H5Detail. Each has a getter, and all but type also have setters.
 */
package com.dormerio.entity;

public class SignInActionDetails {
    /**
     * No setter exists, so outside code cannot change it; it reads 0 unless filled reflectively.
     */
    private int type;
    /**
     * Uses the static nested CommodityDetail, so holding one needs no enclosing CommodityDetails.
     */
    private CommodityDetails.CommodityDetail commodityDetail;
    private H5Detail h5Detail;

    public int getType() {
        return type;
    }

    public CommodityDetails.CommodityDetail getCommodityDetail() {
        return commodityDetail;
    }

    public H5Detail getH5Detail() {
        return h5Detail;
    }

    public void setCommodityDetail(CommodityDetails.CommodityDetail commodityDetail) {
        this.commodityDetail = commodityDetail;
    }

    public void setH5Detail(H5Detail h5Detail) {
        this.h5Detail = h5Detail;
    }

    /**
     * Non-static inner class; an instance needs an enclosing SignInActionDetails, as in outer.new
     * SignInActionDetail().
     */
    public class SignInActionDetail {
        private int jifenbao;
        private int tomorrow_jifenbao;
        private int continueNumber;

        public int getJifenbao() {
            return jifenbao;
        }

        public int getTomorrow_jifenbao() {
            return tomorrow_jifenbao;
        }

        public int getContinueNumber() {
            return continueNumber;
        }

        public void setJifenbao(int jifenbao) {
            this.jifenbao = jifenbao;
        }

        public void setTomorrow_jifenbao(int tomorrow_jifenbao) {
            this.tomorrow_jifenbao = tomorrow_jifenbao;
        }

        public void setContinueNumber(int continueNumber) {
            this.continueNumber = continueNumber;
        }
    }

    private SignInActionDetail detail;
    private int error_code;
    private String error_message;

    public SignInActionDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setDetail(SignInActionDetail detail) {
        this.detail = detail;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }
}
