/*
 * Builds the header for the daily-task list: a banner carousel sized to the screen width, and a
 * withdraw text carrying a styled, clickable link. initView sizes the carousel and installs both
 * click handlers. setData stores the banner list, hides the carousel when the list is empty, and
 * otherwise passes it converted image details. Banner taps read the stored list, so they do
 * nothing until setData has run.
 */
package com.dormerio.user.taskDay;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.util.ScreenUtils;
import com.base.widget.PagePlay;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.TaskDayData;
import com.dormerio.common.convert.PlayDetailConverter;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.user.assets.withdraw.WithdrawActivity;
import com.dormerio.widget.ExtraBaseLayout;

import java.util.List;

public class TaskDayHeadView extends ExtraBaseLayout<TaskDayData> {

    @BindView(R.id.task_day_head_page_play)
    PagePlay taskDayHeadPagePlay;

    @BindView(R.id.task_day_head_withdraw_txt)
    TextView taskDayHeadWithdrawTxt;

    /**
     * Kept so a banner tap can map its position to an ad; null until setData runs.
     */
    List<AdInfo> bannerList;

    public TaskDayHeadView(Context context) {
        super(context);
    }

    public TaskDayHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskDayHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        int deviceWidthPX = ScreenUtils.getScreenWidth();
        // Integer division drops the remainder: a 1080 px wide screen gives 1080 * 200 / 640 = 337
        // px.
        int imageHeightPX = deviceWidthPX * 200 / 640;

        // 宽高比 640 : 200
        taskDayHeadPagePlay.getLayoutParams().height = imageHeightPX;
        taskDayHeadPagePlay.setSize(deviceWidthPX, imageHeightPX);

        taskDayHeadPagePlay.setOnClickPagePlayListener(new PagePlay.OnClickPagePlayListener() {
            @Override
            public void onClickPagePlay(int position) {
                // Guards against a tap before setData, or at a position past the end of the stored
                // list, which would otherwise throw.
                if (bannerList == null) {
                    return;
                }

                if (bannerList.size() <= position) {
                    return;
                }

                SkipUtil.navigate(getContext(), bannerList.get(position));
            }
        });

        // 设置提现文字样式
        Link link = new Link("去兑换>>");
        // The link handler casts the view's context to ExtraBaseActivity, so this header must be
        // placed in one.
        link.setTextColor(Color.parseColor("#F34A45"))
                .setBold(true)
                .setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String s) {
                        ((ExtraBaseActivity) getContext()).launchActivity(WithdrawActivity.class);
                    }
                });

        // build applies the styled, clickable link to the matching words already present in the
        // text view.
        LinkBuilder.on(taskDayHeadWithdrawTxt).addLink(link).build();
    }

    @Override
    public void setData(TaskDayData data) {
        bannerList = data.getBanner_list();
        // data and its banner list must both be non-null. An empty list only hides the carousel
        // and sets no new images.
        if (bannerList.isEmpty()) {
            taskDayHeadPagePlay.setVisibility(View.GONE);
        } else {
            taskDayHeadPagePlay.setVisibility(View.VISIBLE);
            taskDayHeadPagePlay.setImage(PlayDetailConverter.toPlayDetails(bannerList));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_task_day_head;
    }
}
