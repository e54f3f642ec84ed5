package com.base.bean;

/**
 * 简单bean
 */
public class SimpleBean extends BaseBean {
}
