/*
 * Declares a PageData paged list whose element type is BurstInfo.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class BurstData extends PageData<BurstInfo> {
}
