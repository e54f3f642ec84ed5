/*
 * Fixes PageData to ItemInfo items and adds nothing of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class ItemData extends PageData<ItemInfo>{

}
