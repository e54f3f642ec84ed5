/*
 * Ties the BaseBean wrapper to a MsgDetailData payload and adds no members of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class MsgDetailBean extends BaseBean<MsgDetailData> {
}
