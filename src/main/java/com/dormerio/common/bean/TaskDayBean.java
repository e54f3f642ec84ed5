package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/** 每日任务 - 数据列表 **/
public class TaskDayBean extends BaseBean<TaskDayData> {

}
