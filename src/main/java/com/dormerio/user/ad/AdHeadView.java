/*
 * Header for the ad list showing a banner image and an HTML tip; tapping the banner opens the
 * detail URL from VideoData in the hosting activity's H5 page.
 */
package com.dormerio.user.ad;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.util.ScreenUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.VideoData;
import com.dormerio.widget.ExtraBaseLayout;

public class AdHeadView extends ExtraBaseLayout<VideoData> {

    @BindView(R.id.ad_banner_img)
    ImageView adBannerImg;
    @BindView(R.id.ad_head_tip_txt)
    TextView adHeadTipTxt;

    public AdHeadView(Context context) {
        super(context);
    }

    public AdHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The banner keeps a 750:200 ratio across the screen width less 20dp. Example: 1080px
        // width at density 3 gives (1080 - 60) * 200 / 750 = 272px, multiplied before dividing so
        // integer division loses little.
        adBannerImg.getLayoutParams().height = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(20f)) * 200 / 750;
    }

    @Override
    public void setData(final VideoData videoData) {
        super.setData(videoData);

        // Concatenating with an empty string turns the tip into a String before HTML parsing.
        adHeadTipTxt.setText(Html.fromHtml("" + videoData.getTip()));

        // The listener is replaced on each setData, so the banner opens the latest data's URL; the
        // cast requires the view's context to be an ExtraBaseActivity.
        adBannerImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExtraBaseActivity)getContext()).openH5(videoData.getUrl_detail());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_ad_head;
    }
}
