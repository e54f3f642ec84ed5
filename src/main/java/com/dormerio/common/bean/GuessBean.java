/*
 * Names BaseBean with GuessData as its type argument and adds no members of its own.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class GuessBean extends BaseBean<GuessData>{
	
}
