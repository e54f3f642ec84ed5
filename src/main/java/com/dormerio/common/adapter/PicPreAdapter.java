/*
 * Backs a ViewPager that shows one full-page picture per PicInfo, in list order. instantiateItem
 * creates a fresh Fresco SimpleDraweeView for each page, fits the image inside it and starts
 * loading its URL through ImageLoader. destroyItem removes that same view again, and
 * isViewFromObject works because the view itself is returned as the page key.
 */
package com.dormerio.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.base.device.ImageLoader;
import com.dormerio.common.bean.PicInfo;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 图片预览：每页一张图，整页居中显示
 */
public class PicPreAdapter extends PagerAdapter {

    private Context context;
    /**
     * Held by reference, and getCount reads its size on each call, so any change to this list must
     * be followed by notifyDataSetChanged.
     */
    private List<PicInfo> list;

    public PicPreAdapter(Context context, List<PicInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView picImg = new SimpleDraweeView(context);
        // FIT_CENTER scales the whole picture to fit and centres it, so no part of it is cropped.
        picImg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().loadUrl(picImg, list.get(position).getUrl());
        container.addView(picImg, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view doubles as the page key, which isViewFromObject compares by identity and
        // destroyItem removes.
        return picImg;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
