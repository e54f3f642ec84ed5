/*
 * Fixes PageData to InexInfo items and adds nothing else, so its body is empty.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class InexData  extends PageData<InexInfo>{}
