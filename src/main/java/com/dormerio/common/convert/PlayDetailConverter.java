/*
 * Builds a new list on each call and carries over only the picture URL of each AdInfo. An empty
 * input gives an empty list.
 */
package com.dormerio.common.convert;

import com.base.widget.PagePlay;
import com.dormerio.common.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图数据转换：每个 AdInfo 的图片地址成为一页，顺序不变
 */
public class PlayDetailConverter {

    public static List<PagePlay.PlayDetail> toPlayDetails(List<AdInfo> list) {
        List<PagePlay.PlayDetail> details = new ArrayList<>();
        for (AdInfo adInfo : list) {
            details.add(new PagePlay.PlayDetail(adInfo.getPic()));
        }
        return details;
    }
}
