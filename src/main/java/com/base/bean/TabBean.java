package com.base.bean;

/**
 * Data of a bottom tab cell.
 */
public class TabBean {
}
