/*
 * Read-only holder of the qq value carried by the H5 protocol.
 */
package com.dormerio.common.bean;

/**
 * H5 dormerio://act=qq 协议数据
 */
public class H5ProtocolInfo {
    private String qq;

    public String getQq() {
        return qq;
    }
}
