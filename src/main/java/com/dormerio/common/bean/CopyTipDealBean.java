package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/**
 * <pre>
 * Title: 复制商品我来处理描述文字Bean
 * </pre>
 */

public class CopyTipDealBean extends BaseBean<CopyTipDealData> {
}
