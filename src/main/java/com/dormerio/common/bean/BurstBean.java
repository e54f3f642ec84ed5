package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/**
 * <pre>
 * Title: 爆款列表Bean
 * </pre>
 */

public class BurstBean extends BaseBean<BurstData> {
}
