/*
 * Declares a BaseBean whose payload type is CartData.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class CartBean extends BaseBean<CartData> {
}
