package com.dormerio.common.bean;

import com.base.bean.PageData;

/** 淘抢购 - 数据 **/
public class TqgData extends PageData<TqgInfo> {

}
