/*
 * Names BaseBean with InexData as its type argument; no members are added.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class InexBean extends BaseBean<InexData>{
	
}
