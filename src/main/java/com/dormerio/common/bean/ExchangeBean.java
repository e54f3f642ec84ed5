package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/**
 * <pre>
 * Title: 兑换列表Bean
 * </pre>
 */

public class ExchangeBean extends BaseBean<ExchangeData> {
}
