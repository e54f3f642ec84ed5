package com.base.enumerate;

/**
 * What is done with a response before the listener gets it.
 */
public enum APIRespOperEnum {
    NONE,
    TOAST,
    /**
     * 列表第一页为空时显示空页面
     */
    EMPTY
}
