package com.dormerio.common.bean;

import com.base.bean.BaseBean;
import com.base.bean.PageData;

/**
 * <pre>
 * Description: 大数据
 * </pre>
 */

public class GoodsBean extends BaseBean<PageData<GoodsInfo>> {
}
