/*
 * Shows a star icon and count from a CountStatusInfo, in the same way as the like view. Status 1
 * picks the starred icon, and a count above zero is written as text. Any other status, or a count
 * of zero or less, keeps the current icon and text, so setData only moves the view toward its
 * starred look.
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

public class BurstStarView extends ExtraBaseLayout<CountStatusInfo> {

    @BindView(R.id.star_img)
    ImageView starImg;
    @BindView(R.id.star_txt)
    TextView starTxt;

    public BurstStarView(Context context) {
        super(context);
    }

    public BurstStarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BurstStarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_burststar;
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
            starImg.setImageResource(R.mipmap.icon_burst_star);
        }

        int count = countStatusInfo.getCount();
        // A count of 3 shows "3", while 0 writes nothing.
        if (count > 0) {
            starTxt.setText(count + "");
        }
    }
}
