/*
 * Clickable notice row built from an AdInfo. setData keeps the ad, loads its picture, sets its
 * title and shows the tip button only when the tip text is non-empty. Tapping the row hands the
 * stored ad to SkipUtil for navigation, and does nothing until a non-null ad has been set.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.device.ImageLoader;
import com.base.widget.BtnView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.util.SkipUtil;

public class NoticeView extends ExtraBaseLayout<AdInfo> {
    @BindView(R.id.notice_img)
    SimpleDraweeView noticeImg;
    @BindView(R.id.notice_title_txt)
    TextView noticeTitleTxt;
    @BindView(R.id.notice_tip_txt)
    BtnView noticeTipTxt;
    @BindView(R.id.notice_layout)
    LinearLayout noticeLayout;

    private AdInfo adInfo;

    /************************
     * Init
     *********************/

    public NoticeView(Context context) {
        super(context);
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    /**********************
     * Data
     *********************/

    @Override
    public void setData(AdInfo data) {
        // The ad is stored before the null check, so passing null also disables clicks but leaves
        // the view's visibility and content as they were.
        adInfo = data;

        if (adInfo == null) {
            return;
        }
        setVisibility(VISIBLE);
        ImageLoader.getInstance().loadUrl(noticeImg, adInfo.getPic());
        noticeTitleTxt.setText(adInfo.getTitle());
        // An empty or null tip hides the tip button and returns early.
        if (TextUtils.isEmpty(adInfo.getTip())) {
            noticeTipTxt.setVisibility(GONE);
            return;
        }
        noticeTipTxt.setVisibility(VISIBLE);
        noticeTipTxt.setText(adInfo.getTip());
    }


    /**********************
     * Interface
     *********************/
    @OnClick(R.id.notice_layout)
    public void onViewClicked() {
        // Covers clicks before setData has run or after it received null.
        if (adInfo == null){
            return;
        }
        SkipUtil.navigate(getContext(), adInfo);
    }

    /**********************
     * Get
     *********************/

    @Override
    protected int getLayoutId() {
        return R.layout.view_notice;
    }
}
