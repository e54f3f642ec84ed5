/*
 * Ties the BaseBean wrapper to a MsgCountData payload and adds no members of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class MsgCountBean extends BaseBean<MsgCountData> {
}
