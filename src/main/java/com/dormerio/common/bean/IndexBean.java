package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/**
 * Fixes BaseBean's type parameter to IndexData and declares nothing else.
 */
public class IndexBean extends BaseBean<IndexData>{
	
}
