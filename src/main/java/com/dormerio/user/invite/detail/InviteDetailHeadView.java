/*
 * Shows the invite summary header, with a count and a prize value, above a banner whose height
 * scales with the screen width.
 */
package com.dormerio.user.invite.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.base.util.ScreenUtils;
import com.dormerio.R;
import com.dormerio.common.bean.InviteDetailData;
import com.dormerio.widget.ExtraBaseLayout;
import com.dormerio.widget.FontTextView;

public class InviteDetailHeadView extends ExtraBaseLayout<InviteDetailData> {

    @BindView(R.id.invite_detail_head_banner_layout)
    RelativeLayout inviteDetailHeadBannerLayout;
    @BindView(R.id.invite_detail_head_count_txt)
    FontTextView inviteDetailHeadCountTxt;
    @BindView(R.id.invite_detail_head_prize_txt)
    FontTextView inviteDetailHeadPrizeTxt;

    public InviteDetailHeadView(Context context) {
        super(context);
    }

    public InviteDetailHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InviteDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_invitedetailhead;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The banner keeps a 750:120 ratio to the screen width; on a 1080-pixel-wide screen, 1080
        // * 120 / 750 = 172.8, which integer division makes 172 pixels.
        inviteDetailHeadBannerLayout.getLayoutParams().height = ScreenUtils.getScreenWidth() * 120 / 750;
    }

    @Override
    public void setData(InviteDetailData data) {
        // Appending "" turns each value into its string form before it is shown.
        inviteDetailHeadCountTxt.setText(data.getCount() + "");
        inviteDetailHeadPrizeTxt.setText(data.getPrize() + "");
    }
}
