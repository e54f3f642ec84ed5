package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/** 视频数据列表 **/
public class VideoBean extends BaseBean<VideoData>{

}
