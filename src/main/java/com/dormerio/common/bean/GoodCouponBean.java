package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/**
 * <pre>
 * Title: 好券列表Bean
 * </pre>
 */

public class GoodCouponBean extends BaseBean<GoodCouponData> {
}
