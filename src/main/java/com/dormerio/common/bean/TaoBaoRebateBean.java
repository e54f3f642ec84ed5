package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/** 到账返利 - 列表数据 **/
public class TaoBaoRebateBean extends BaseBean<TaoBaoRebateData>{

}
