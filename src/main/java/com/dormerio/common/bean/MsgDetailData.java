/*
 * Ties the PageData paging base to MsgDetailInfo items and adds no fields of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class MsgDetailData extends PageData<MsgDetailInfo> {
}
