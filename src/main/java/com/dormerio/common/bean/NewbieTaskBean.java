/*
 * Ties the BaseBean wrapper to a NewbieTaskData payload and adds no members of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class NewbieTaskBean extends BaseBean<NewbieTaskData> {
}
