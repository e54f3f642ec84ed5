package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/** 淘抢购 - 数据列表 **/
public class TqgBean extends BaseBean<TqgData> {

}
