package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/** 版本信息 **/
public class VersionBean extends BaseBean<VersionData>{

}
