/*
 * Ties the PageData paging base to MallRebateInfo items and adds no fields of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class MallRebateData extends PageData<MallRebateInfo> {
}
