package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/** 提现 **/
public class WithdrawBean extends BaseBean<WithdrawData>{}
