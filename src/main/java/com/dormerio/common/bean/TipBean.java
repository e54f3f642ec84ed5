package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/** Tip **/
public class TipBean extends BaseBean<TipData> {

}
