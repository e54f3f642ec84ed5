package com.base.enumerate;

/**
 * How a request shows itself while it runs.
 */
public enum APIReqTipEnum {
    NONE,
    LOADING
}
