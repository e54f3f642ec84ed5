/*
 * Ties the BaseBean wrapper to an OrderEventStatusData payload and adds no members of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class OrderEventStatusBean extends BaseBean<OrderEventStatusData> {
}
