package com.base.bean;

/**
 * The id that the server gives this device.
 */
public class ServerIdData {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
