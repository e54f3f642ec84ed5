/*
 * Mutable response holder for a device id request: an error code, a message and a detail wrapping
 * one String id, each with a getter and a setter.
 */
package com.dormerio.entity;

/**
 * 获取设备ID
 */
public class DeviceIdDetails {

    private DeviceIdDetail detail;
    private int error_code;
    private String error_message;

    public DeviceIdDetail getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setDetail(DeviceIdDetail detail) {
        this.detail = detail;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * Non-static inner class, so code that builds one needs an enclosing instance: outer.new
     * DeviceIdDetail().
     */
    public class DeviceIdDetail {

        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
