/*
 * Gives a concrete name to BaseBean with GoodsShareData as its type argument and adds no members.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class GoodsShareBean extends BaseBean<GoodsShareData> {

}
