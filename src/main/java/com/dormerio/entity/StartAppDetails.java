/*
 * Bundles the data used by the start screen into one response: an error code and message beside a
 * StartAppDetail that holds twelve sub-results by reference. Each sub-result is its own entity
 * object. TopSearchDetails is one of them and carries its own error_code and error_message, so a
 * success code at this level says nothing about it. Callers need to check each nested object and
 * handle null for any part not filled. Apart from one field, every member is reached through a
 * plain getter and setter with no logic.
 */
package com.dormerio.entity;

/**
 * 启动页实体类
 *
 */
public class StartAppDetails {
    /**
     * StartAppDetail is a non-static inner class, so it can only be built through an enclosing
     * StartAppDetails instance; detail is null until set.
     */
    private StartAppDetail detail;
    private int error_code;
    private String error_message;

    public StartAppDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setDetail(StartAppDetail detail) {
        this.detail = detail;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * 启动页数据实体类
     *
     */
    public class StartAppDetail {
        private MainBannerDetails mainBannerDetails;
        private MainCateDetails mainCateDetails;
        private MainEventDetails mainEventDetails;
        private MainRecommendDetails mainRecommendDetails;
        private DiscountDetails discountDetails;
        /**
         * topSearchDetails nests a whole TopSearchDetails response, including its list and error
         * fields, rather than just the list.
         */
        private TopSearchDetails topSearchDetails;
        private AdDialogDetails mainAdDialogDetails;
        /**
         * mainShortCutDetails has a getter but no setter in this class. It only holds a value
         * written to the field directly and is null otherwise.
         */
        private MainShortCutDetails mainShortCutDetails;
        private BaiChuanDetails baiChuanDetails;
        /**
         * Three fields share the AdBannerDetails type, so swapping the mine, signIn and withdraw
         * getters or setters still compiles. Keep each pair pointing at its own field.
         */
        private AdBannerDetails mineAdBannerDetails;
        private AdBannerDetails signInAdBannerDetails;
        private AdBannerDetails withdrawAdBannerDetails;

        public BaiChuanDetails getBaiChuanDetails() {
            return this.baiChuanDetails;
        }

        public DiscountDetails getDiscountDetails() {
            return this.discountDetails;
        }

        public AdDialogDetails getMainAdDialogDetails() {
            return this.mainAdDialogDetails;
        }

        public MainBannerDetails getMainBannerDetails() {
            return this.mainBannerDetails;
        }

        public MainCateDetails getMainCateDetails() {
            return this.mainCateDetails;
        }

        public MainEventDetails getMainEventDetails() {
            return this.mainEventDetails;
        }

        public MainRecommendDetails getMainRecommendDetails() {
            return this.mainRecommendDetails;
        }

        public MainShortCutDetails getMainShortCutDetails() {
            return this.mainShortCutDetails;
        }

        public AdBannerDetails getMineAdBannerDetails() {
            return this.mineAdBannerDetails;
        }

        public AdBannerDetails getSignInAdBannerDetails() {
            return this.signInAdBannerDetails;
        }

        public TopSearchDetails getTopSearchDetails() {
            return this.topSearchDetails;
        }

        public AdBannerDetails getWithdrawAdBannerDetails() {
            return this.withdrawAdBannerDetails;
        }

        public void setBaiChuanDetails(BaiChuanDetails baiChuanDetails) {
            this.baiChuanDetails = baiChuanDetails;
        }

        public void setDiscountDetails(DiscountDetails discountDetails) {
            this.discountDetails = discountDetails;
        }

        public void setMainAdDialogDetails(AdDialogDetails mainAdDialogDetails) {
            this.mainAdDialogDetails = mainAdDialogDetails;
        }

        public void setMainBannerDetails(MainBannerDetails mainBannerDetails) {
            this.mainBannerDetails = mainBannerDetails;
        }

        public void setMainCateDetails(MainCateDetails mainCateDetails) {
            this.mainCateDetails = mainCateDetails;
        }

        public void setMainEventDetails(MainEventDetails mainEventDetails) {
            this.mainEventDetails = mainEventDetails;
        }

        public void setMainRecommendDetails(MainRecommendDetails mainRecommendDetails) {
            this.mainRecommendDetails = mainRecommendDetails;
        }

        public void setMineAdBannerDetails(AdBannerDetails mineAdBannerDetails) {
            this.mineAdBannerDetails = mineAdBannerDetails;
        }

        public void setSignInAdBannerDetails(AdBannerDetails signInAdBannerDetails) {
            this.signInAdBannerDetails = signInAdBannerDetails;
        }

        public void setTopSearchDetails(TopSearchDetails topSearchDetails) {
            this.topSearchDetails = topSearchDetails;
        }

        public void setWithdrawAdBannerDetails(AdBannerDetails withdrawAdBannerDetails) {
            this.withdrawAdBannerDetails = withdrawAdBannerDetails;
        }
    }
}
