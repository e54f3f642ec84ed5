/*
 * Response holder for newbie task status: an error code, a message and a detail carrying one int
 * treasure status. The outer fields have getters only; only the nested detail exposes a setter.
 */
package com.dormerio.entity;

/**
 * 新手任务与引导步骤
 */
public class NewbieTaskStatusDetails {

    /**
     * detail : {"treasure_status":1}
     * error_code : 0
     * error_message : ok
     */

    private NewbieTaskStatusDetail detail;
    private int error_code;
    private String error_message;

    public NewbieTaskStatusDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    /**
     * Non-static inner class; building one needs outer.new NewbieTaskStatusDetail().
     */
    public class NewbieTaskStatusDetail {

        /**
         * treasure_status : 1
         */

        private int treasure_status;

        public int getTreasure_status() {
            return treasure_status;
        }

        public void setTreasure_status(int treasure_status) {
            this.treasure_status = treasure_status;
        }
    }
}
