/*
 * Declares a PageData paged list whose element type is ExchangeRecordInfo.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class ExchangeRecordData extends PageData<ExchangeRecordInfo> {
}
