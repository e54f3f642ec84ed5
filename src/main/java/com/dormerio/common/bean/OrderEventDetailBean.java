/*
 * Ties the BaseBean wrapper to an OrderEventDetailData payload and adds no members of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class OrderEventDetailBean extends BaseBean<OrderEventDetailData> {
}
