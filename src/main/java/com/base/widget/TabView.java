/*
 * Bottom-tab item that reads its normal and selected icons and its title from XML. setSelected
 * switches the icon and text colour and, when selecting, plays a short scale pop on the icon. A
 * separate message badge can be shown with the anim_msg animation or hidden.
 */
package com.base.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.R;
import com.base.R2;
import com.base.bean.TabBean;

public class TabView extends BaseLayout<TabBean> {
    @DrawableRes
    private int mImgResId;
    @DrawableRes
    private int mImgSelectResId;
    private String mTitle;
    @BindView(R2.id.tab_img)
    ImageView tabImg;
    @BindView(R2.id.tab_txt)
    TextView tabTxt;
    @BindView(R2.id.tab_msg_layout)
    ViewGroup tabMsgLayout;

    private Animation animation;

    private Handler handler = new Handler();

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tab;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Absent icon attributes leave the ids at 0, which reset and setSelected treat as no image
        // to set. reset then shows the normal state.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TabView, 0, 0);
        if (ta.hasValue(R.styleable.TabView_tab_img)) {
            mImgResId = ta.getResourceId(R.styleable.TabView_tab_img, 0);
        }
        if (ta.hasValue(R.styleable.TabView_tab_img_select)) {
            mImgSelectResId = ta.getResourceId(R.styleable.TabView_tab_img_select, 0);
        }
        mTitle = ta.getString(R.styleable.TabView_tab_title);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_msg);
        ta.recycle();
        reset();
    }

    private void reset() {
        if (mImgResId > 0) {
            tabImg.setImageResource(mImgResId);
        }
        // A missing title is shown as empty text.
        tabTxt.setText(mTitle == null ? "" : mTitle);
    }

    /**
     * Selecting shows the selected icon if one was given, switches the text to color_btn and
     * starts the pop. Deselecting restores the normal icon and grey text. An id of 0 leaves the
     * current icon in place.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            if (mImgSelectResId > 0) {
                tabImg.setImageResource(mImgSelectResId);
            }
            tabTxt.setTextColor(getResources().getColor(R.color.color_btn));
            showSelected();
        } else {
            if (mImgResId > 0) {
                tabImg.setImageResource(mImgResId);
            }
            tabTxt.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public void setData(TabBean data) {
        if (data == null) {
            return;
        }
    }

    /**
     * The animation is loaded once in initView and restarted on each show; hiding clears it so it
     * stops along with the badge.
     */
    public void showMsg(boolean visible) {
        if (visible) {
            tabMsgLayout.setVisibility(View.VISIBLE);
            tabMsgLayout.startAnimation(animation);
        } else {
            tabMsgLayout.setVisibility(View.GONE);
            tabMsgLayout.clearAnimation();
        }
    }

    /**
     * Posted, so it runs on a later pass of the Handler's thread. The scale runs linearly from 0.7
     * to 1.15 over the first 200 ms and then back to 1.0, so at 100 ms it is 0.925.
     */
    public void showSelected() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1.15f, 1.0f);
                valueAnimator.setDuration(400);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // Requires the context to be an Activity; once that Activity is finishing,
                        // updates stop being applied.
                        if (((Activity) getContext()).isFinishing()) {
                            return;
                        }
                        float fraction = (Float) valueAnimator.getAnimatedValue();
                        tabImg.setScaleY(fraction);
                        tabImg.setScaleX(fraction);
                    }
                });
                valueAnimator.start();
            }
        });
    }
}
