/*
 * Ties the BaseBean wrapper to a RobData payload and adds no members of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class RobBean extends BaseBean<RobData> {


}
