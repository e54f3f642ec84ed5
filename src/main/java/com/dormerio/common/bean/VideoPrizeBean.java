package com.dormerio.common.bean;

import com.base.bean.BaseBean;

/** 视频奖励 **/
public class VideoPrizeBean extends BaseBean<VideoPrizeData> {

}
