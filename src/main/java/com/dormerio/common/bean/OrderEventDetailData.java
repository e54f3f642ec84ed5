/*
 * Ties the PageData paging base to OrderEventDetailInfo items and adds no fields of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class OrderEventDetailData extends PageData<OrderEventDetailInfo> {
}
