/*
 * Header shown above the task list: a banner carousel, plus three text views whose link phrases
 * open other screens. initView sizes the carousel and attaches the banner and link click handlers.
 * setData stores the banner list that the banner click handler reads, and hides the carousel when
 * there are no banners. The link handlers cast the context to ExtraBaseActivity, so the view must
 * be created with such an activity as its context.
 */
package com.dormerio.user.newbieTask;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.base.util.ScreenUtils;
import com.base.widget.PagePlay;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.NewbieTaskData;
import com.dormerio.common.convert.PlayDetailConverter;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.signIn.SignInActivity;
import com.dormerio.user.assets.withdraw.WithdrawActivity;
import com.dormerio.user.taskDay.TaskDayActivity;
import com.dormerio.widget.ExtraBaseLayout;

import java.util.List;

/**
 * 新手赚钱头部页面头部View
 */

public class NewbieTaskHeadView extends ExtraBaseLayout<NewbieTaskData> {
    @BindView(R.id.newbie_task_head_page_play)
    PagePlay newbieTaskHeadPagePlay;
    @BindView(R.id.newbie_task_head_task_day_txt)
    TextView newbieTaskHeadTaskDayTxt;
    @BindView(R.id.newbie_task_head_sign_in_txt)
    TextView newbieTaskHeadSignInTxt;
    @BindView(R.id.newbie_task_head_withdraw_txt)
    TextView newbieTaskHeadWithdrawTxt;

    /**
     * Set by setData and read by the carousel click handler; it stays null until the first
     * setData.
     */
    List<AdInfo> bannerList;

    public NewbieTaskHeadView(Context context) {
        super(context);
    }

    public NewbieTaskHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewbieTaskHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        int screenWidth = ScreenUtils.getScreenWidth();
        // Keeps a 640:200 ratio; for example, a 1080-pixel-wide screen gives 1080*200/640 = 337
        // pixels after integer division.
        int height = screenWidth * 200 / 640;
        // The same height goes into the layout params and into setSize, so the view's size and the
        // carousel's image size agree.
        newbieTaskHeadPagePlay.getLayoutParams().height = height;
        newbieTaskHeadPagePlay.setSize(screenWidth, height);
        newbieTaskHeadPagePlay.setOnClickPagePlayListener(new PagePlay.OnClickPagePlayListener() {
            @Override
            public void onClickPagePlay(int postion) {
                // Ignores clicks that come before data arrives or past the end of the list, such
                // as position 3 when there are three banners.
                if (bannerList == null) {
                    return;
                }
                if (bannerList.size() <= postion) {
                    return;
                }
                SkipUtil.navigate(getContext(), bannerList.get(postion));

            }
        });

        // Only the matching phrase inside the text view's text becomes a bold, coloured, clickable
        // link; the withdraw and sign-in texts below follow the same pattern.
        Link linka = new Link("去赚特币>>");
        linka.setTextColor(Color.parseColor("#F34A45"))
                .setBold(true)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String s) {
                        ((ExtraBaseActivity) getContext()).launchActivity(TaskDayActivity.class);
                    }
                });
        LinkBuilder.on(newbieTaskHeadTaskDayTxt).addLink(linka).build();


        Link linkb = new Link("去兑换>>");
        linkb.setTextColor(Color.parseColor("#F34A45"))
                .setBold(true)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String s) {
                        ((ExtraBaseActivity) getContext()).launchActivity(WithdrawActivity.class);
                    }
                });
        LinkBuilder.on(newbieTaskHeadWithdrawTxt).addLink(linkb).build();

        Link linkc = new Link("去签到>>");
        linkc.setTextColor(Color.parseColor("#F34A45"))
                .setBold(true)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String s) {
                        ((ExtraBaseActivity) getContext()).launchActivity(SignInActivity.class);
                    }
                });
        LinkBuilder.on(newbieTaskHeadSignInTxt).addLink(linkc).build();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_newbietaskhead;
    }

    @Override
    public void setData(NewbieTaskData data) {
        // data must not be null; each call replaces the banner list, so clicks index the latest
        // list.
        bannerList = data.getBanner_list();

        // A null or empty list hides the carousel with GONE, which also frees its space. Otherwise
        // the banners are converted to play details and shown.
        if (bannerList == null || bannerList.isEmpty()) {
            newbieTaskHeadPagePlay.setVisibility(GONE);

        } else {
            newbieTaskHeadPagePlay.setVisibility(VISIBLE);
            newbieTaskHeadPagePlay.setImage(PlayDetailConverter.toPlayDetails(bannerList));
        }
    }
}
