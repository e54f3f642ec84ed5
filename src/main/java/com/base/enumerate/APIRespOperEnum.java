package com.base.enumerate;

/**
 * What is done with a response before the listener gets it.
 */
public enum APIRespOperEnum {
    NONE,
    TOAST
}
