/*
 * Ties the BaseBean wrapper to an OrderData payload and adds no members of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class OrderBean extends BaseBean<OrderData> {


}
