/*
 * Declares a BaseBean whose payload type is ContactsData.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class ContactsBean extends BaseBean<ContactsData> {
}
