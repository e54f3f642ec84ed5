/*
 * Declares a PageData paged list whose element type is GoodCouponInfo.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class GoodCouponData extends PageData<GoodCouponInfo> {
}
