/*
 * Renders one row per SignInStatusInfo in the header's horizontal day strip. Each row shows the
 * coin reward with a plus sign, the day number followed by 天, and a done or not-done icon and
 * color chosen from the status value.
 */
package com.dormerio.signIn;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.holder.BaseHolder;
import com.base.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.bean.SignInStatusInfo;

import java.util.List;

/**
 * 签到适配器
 */

public class SignInAdapter extends BaseQuickAdapter<SignInStatusInfo,BaseHolder> {

    public SignInAdapter(@Nullable List<SignInStatusInfo> data) {
        super(R.layout.item_sigin_in, data);
    }

    @Override
    protected void convert(BaseHolder helper, SignInStatusInfo statusInfo) {
        convertStatus(helper,statusInfo);
    }

    /**
     * Null items are skipped, leaving the row as it was.
     */
    protected void convertStatus(BaseHolder helper,SignInStatusInfo statusInfo){
        if(statusInfo==null){
            return;
        }

        TextView statusCoinTxt=helper.getView(R.id.sign_in_status_coin_txt);
        // Built by string concatenation, so a coin value of 10 shows as +10 and day 3 shows as 3天.
        statusCoinTxt.setText("+"+statusInfo.getCoin());

        ImageView statusImg=helper.getView(R.id.sign_in_status_img);
        View statusDividerView=helper.getView(R.id.sign_in_status_divider_view);

        TextView statusDayTxt=helper.getView(R.id.sign_in_status_day_view);
        statusDayTxt.setText(statusInfo.getDay()+"天");

        LogUtil.info(TAG,"status:"+statusInfo.getStatus());

        // Status 0 selects the not-done icon and color, and status 1 the done ones. Any other
        // value leaves the icon and colors as the row already had them.
        switch (statusInfo.getStatus()){
            case 0:
                //未签到
                statusImg.setImageResource(R.mipmap.img_sign_in_no_do);
                statusDividerView.setBackgroundColor(mContext.getResources().getColor(R.color.color_sign_in_status_no_do));
                statusDayTxt.setTextColor(mContext.getResources().getColor(R.color.color_sign_in_status_no_do));
                break;
            case 1:
                //已签到
                statusImg.setImageResource(R.mipmap.img_sign_in_done);
                statusDividerView.setBackgroundColor(mContext.getResources().getColor(R.color.color_sign_in_status_do));
                statusDayTxt.setTextColor(mContext.getResources().getColor(R.color.color_sign_in_status_do));
                break;
        }
    }

}
