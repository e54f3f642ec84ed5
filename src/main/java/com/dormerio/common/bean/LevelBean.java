/*
 * Names BaseBean with LevelData as its type argument and declares no members.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class LevelBean extends BaseBean<LevelData>{
	
}
