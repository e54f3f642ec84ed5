package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/**
 * <pre>
 * Title: 兑换记录列表Bean
 * </pre>
 */

public class ExchangeRecordBean extends BaseBean<ExchangeRecordData> {
}
