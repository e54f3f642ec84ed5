/*
 * Names BaseBean with LikeStatusData as its type argument and declares no members.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class LikeStatusBean extends BaseBean<LikeStatusData>{

}
