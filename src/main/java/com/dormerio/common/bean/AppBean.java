/*
 * Declares a BaseBean whose payload type is AppData.
 */
package com.dormerio.common.bean;

import com.base.bean.BaseBean;

public class AppBean extends BaseBean<AppData> {
}
