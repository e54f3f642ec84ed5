/*
 * Shows a like icon and count from a CountStatusInfo. A status of 1 switches to the liked icon,
 * and a positive count is written out. Other values leave the icon and text as they were, so
 * setData never returns the view to its unliked look.
 */
package com.dormerio.main.burst.burstDetail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.bean.CountStatusInfo;
import com.dormerio.widget.ExtraBaseLayout;

public class BurstLikeView extends ExtraBaseLayout<CountStatusInfo> {
    @BindView(R.id.like_img)
    ImageView likeImg;
    @BindView(R.id.like_txt)
    TextView likeTxt;

    public BurstLikeView(Context context) {
        super(context);
    }

    public BurstLikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BurstLikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_burstlike;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public void setData(CountStatusInfo countStatusInfo) {
        if (countStatusInfo == null) {
            return;
        }

        if(countStatusInfo.getStatus() == 1){
            likeImg.setImageResource(R.mipmap.icon_burst_like);
        }

        int count = countStatusInfo.getCount();
        // A count of 0 or below is not written, so 0 keeps the text the view already had.
        if (count > 0) {
            likeTxt.setText(count + "");
        }
    }
}
