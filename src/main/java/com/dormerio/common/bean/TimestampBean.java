package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/** 时间戳 返回数据 **/
public class TimestampBean extends BaseBean<TimestampData> {

}
