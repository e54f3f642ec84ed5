/*
 * Binds shortcut ad entries into item_short_cut cells, each a fifth of the screen wide and showing
 * an image and title. A tap logs an analytics event labelled with the ad's stamp and hands the ad
 * to SkipUtil to navigate.
 */
package com.dormerio.main.index;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.base.device.ImageLoader;
import com.base.holder.BaseHolder;
import com.base.util.ScreenUtils;
import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.util.SkipUtil;

import java.util.List;

public class ShortCutAdapter extends BaseAdapter {
    public ShortCutAdapter(@Nullable List data) {
        super(R.layout.item_short_cut, data);
    }

    /**
     * Items must be AdInfo. Unlike RobAdapter there is no null check, so a null item fails with
     * NullPointerException when the ad is read.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAd((BaseHolder) helper, (AdInfo) item);
    }

    /**
     * The width uses integer division so that five cells span one screen. For example, a 1080 px
     * screen gives 216 px per cell, and on a 1082 px screen the 2 leftover pixels stay unused.
     */
    protected void bindAd(BaseHolder helper, final AdInfo ad) {
        // 设置宽度
        ((ViewGroup) helper.getView(R.id.short_cut_layout)).getLayoutParams().width = ScreenUtils.getScreenWidth() / 5;
        SimpleDraweeView draweeView = (SimpleDraweeView) helper.getView(R.id.short_cut_img);
        ImageLoader.getInstance().loadUrl(draweeView, ad.getPic());
        helper.setText(R.id.short_cut_txt, ad.getTitle());
        // The event label comes from each ad's stamp rather than a fixed string, so events can be
        // told apart per shortcut.
        helper.setOnClickListener(R.id.short_cut_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengHelper.getInstance().onEventWithLabel("index_shortcut", ad.getStamp());
                SkipUtil.navigate(mContext, ad);
            }
        });
    }
}
