/*
 * Names BaseBean with MallRebateData as its type argument and declares no members.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class MallRebateBean extends BaseBean<MallRebateData> {

}
