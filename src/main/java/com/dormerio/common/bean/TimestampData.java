/*
 * Holds the server timestamp as an unparsed string, readable through its getter only.
 */
package com.dormerio.common.bean;

/**
 * 服务器时间戳
 */
public class TimestampData {
    private String timeStamp;

    public String getTimeStamp() {
        return timeStamp;
    }
}
