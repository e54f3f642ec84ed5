/*
 * Ties the PageData paging base to OrderInfo items and adds no fields of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class OrderData extends PageData<OrderInfo> {
}
