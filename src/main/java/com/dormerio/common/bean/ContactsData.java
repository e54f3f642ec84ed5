/*
 * Declares a PageData paged list whose element type is ContactsInfo.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class ContactsData extends PageData<ContactsInfo> {
}
