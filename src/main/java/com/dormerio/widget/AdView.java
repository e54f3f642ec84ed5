/*
 * Shows a list of ads in a paging image player sized to the screen width. setData resizes the
 * player, hides it for an empty list and otherwise converts the ads into play details for display.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import butterknife.BindView;

import com.base.widget.PagePlay;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.convert.PlayDetailConverter;
import com.base.util.ScreenUtils;

import java.util.List;

/**
 * 广告
 */
public class AdView extends ExtraBaseLayout<List<AdInfo>> {
    @BindView(R.id.ad_page_play)
    PagePlay adPagePlay;
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public void setData(final List<AdInfo> list) {
        int width = ScreenUtils.getScreenWidth();
        // Keeps a 640:200 aspect ratio; for example, a 1080-pixel-wide screen gives 1080*200/640 =
        // 337, because integer division drops the .5.
        int height = width * 200 / 640;
        // The layout height and the player's own size are both set, so the container and the pages
        // agree.
        adPagePlay.getLayoutParams().height = height;
        adPagePlay.setSize(width, height);

        adPagePlay.setOnClickPagePlayListener(new PagePlay.OnClickPagePlayListener() {
            @Override
            public void onClickPagePlay(int position) {

            }
        });

        // An empty list hides the player instead of showing blank pages.
        if (list.isEmpty()) {
            adPagePlay.setVisibility(GONE);
        } else {
            adPagePlay.setVisibility(VISIBLE);
            adPagePlay.setImage(PlayDetailConverter.toPlayDetails(list));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_ad;
    }
}
