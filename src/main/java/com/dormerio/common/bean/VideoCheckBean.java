package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/** 视频检测数据 **/
public class VideoCheckBean extends BaseBean<VideoCheckData> {
}
