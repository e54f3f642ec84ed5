package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/**
 * <pre>
 * Description: 爆款详情
 * </pre>
 */

public class BurstDetailBean extends BaseBean<BurstDetailData> {
}
