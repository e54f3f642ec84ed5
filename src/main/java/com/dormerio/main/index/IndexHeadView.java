/*
 * Renders the home page header: a banner carousel sized from the screen width, and below it
 * shortcut, flash-sale, event, channel, notice and keyword sections, all fed from one IndexData
 * object. initView sizes the carousel and sets up the scrolling notice text. setData then shows or
 * hides each section depending on whether its list has any entries. The chosen banner list is kept
 * in a field so the carousel's click callback can map a tapped index back to its AdInfo. The
 * newbie red packet view sends logged-out users to login; for everyone else it navigates through
 * an AdInfo built in code.
 */
package com.dormerio.main.index;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.DensityUtil;
import com.base.util.ScreenUtils;
import com.base.widget.BaseLayout;
import com.base.widget.PagePlay;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.EventInfo;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.IndexData;
import com.dormerio.common.bean.NoticeInfo;
import com.dormerio.common.convert.PlayDetailConverter;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.splash.OpenModeEnum;
import com.dormerio.user.login.LoginActivity;
import com.dormerio.widget.NewbieRedpackageView;
import com.dormerio.widget.VerticalTextview;

import java.util.List;

public class IndexHeadView extends BaseLayout<IndexData> {

    @BindView(R.id.page_play)
    PagePlay pagePlay;
    @BindView(R.id.short_cut_view)
    ShortCutView shortCutView;
    @BindView(R.id.rob_view)
    RobView robView;
    @BindView(R.id.channel_view)
    ChannelView channelView;
    @BindView(R.id.evnet_view)
    EventView eventView;
    @BindView(R.id.newbie_redpacket_view)
    NewbieRedpackageView newbieRedpacketView;
    @BindView(R.id.vertical_text_view)
    VerticalTextview verticalTextView;
    @BindView(R.id.keyword_view)
    KeywordView keywordView;

    /**
     * Banners currently shown by pagePlay, in the same order as the images handed to it; the click
     * listener indexes into it, so it must be replaced together with setImage.
     */
    List<AdInfo> bannerList;

    public IndexHeadView(Context context) {
        super(context);
    }

    public IndexHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_index_head;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        //计算首页顶部轮播图高度
        int width = ScreenUtils.getScreenWidth();
        // Fixed 640:200 aspect ratio; e.g. a 1080 px wide screen gives 1080 * 200 / 640 = 337 px
        // after integer division.
        int height = width * 200 / 640;

        // Both the layout params and the carousel's own size are set, so the view and its images
        // agree on the height.
        pagePlay.getLayoutParams().height = height;
        pagePlay.setSize(width, height);
        pagePlay.setOnClickPagePlayListener(new PagePlay.OnClickPagePlayListener() {
            @Override
            public void onClickPagePlay(int index) {
                // Guards against taps that arrive before setData has run, or with an index past
                // the end of a shorter list, so get(index) cannot throw.
                if (bannerList == null) {
                    return;
                }
                if (bannerList.size() <= index) {
                    return;
                }
                AdInfo item = bannerList.get(index);
                // The banner's stamp is logged as the analytics label before navigating.
                UmengHelper.getInstance().onEventWithLabel("index_banner", item.getStamp());
                SkipUtil.navigate(getContext(), item);
            }
        });
        newbieRedpacketView.setData(null);
        verticalTextView.setText(13.0F, DensityUtil.dpToPx(2.0F), Color.WHITE);
        //设置文字停留时间
        verticalTextView.setTextStillTime(3000L);
        //设置文字滚动时间
        verticalTextView.setAnimTime(500L);
        verticalTextView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        verticalTextView.startAutoScroll();
    }

    @Override
    public void setData(IndexData data) {
        //新安装打开时优先显示新人轮播图
        if (((ExtraBaseActivity) getContext()).getActivityParam().getType() == OpenModeEnum.INSTALL.getCode()) {
            bannerList = data.getBanner_newbie_list();
            if (bannerList ==null ||bannerList.size() <= 0) {
                bannerList = data.getBanner_list();
            }
        }else {
            bannerList = data.getBanner_list();
        }
        // Each section below follows the same rule: a null or empty list hides the view with GONE
        // so it takes no space, otherwise the view is made visible and given the list.
        if (bannerList != null && bannerList.size() > 0) {
            pagePlay.setVisibility(VISIBLE);
            pagePlay.setImage(PlayDetailConverter.toPlayDetails(bannerList));
        }else {
            pagePlay.setVisibility(GONE);
        }

        //快捷入口
        List<AdInfo> shortCutList = data.getShortcut_list();
        if (shortCutList != null && shortCutList.size() > 0) {
            shortCutView.setVisibility(VISIBLE);
            shortCutView.setData(shortCutList);
        }else {
            shortCutView.setVisibility(GONE);
        }

        //秒杀
        List<GoodsInfo> robList = data.getRob_list();
        if (robList != null && robList.size() > 0) {
            robView.setVisibility(VISIBLE);
            robView.setData(robList);
        }else {
            robView.setVisibility(GONE);
        }

        //活动
        List<EventInfo> eventList = data.getEvent_list();
        if (eventList != null && eventList.size() > 0) {
            eventView.setVisibility(VISIBLE);
            eventView.setData(eventList);
        }else {
            eventView.setVisibility(GONE);
        }

        //频道
        List<AdInfo> channelList = data.getChannel_list();
        if (channelList != null && channelList.size() > 0) {
            channelView.setVisibility(VISIBLE);
            channelView.setData(channelList);
        }else {
            channelView.setVisibility(GONE);
        }

        //公告提醒
        List<NoticeInfo> tipList = data.getTip_list();
        if (tipList != null && tipList.size() > 0) {
            verticalTextView.setVisibility(VISIBLE);
            verticalTextView.setTextList(tipList);
        }else {
            verticalTextView.setVisibility(GONE);
        }

        //下面关键词
        keywordView.setData(data.getKeyword_info());
    }

    /*** 点击新人礼包 ***/
    @OnClick(R.id.newbie_redpacket_view)
    public void onViewClicked() {
        // The click is logged before the login check, so it counts even when the user is sent to
        // login instead.
        UmengHelper.getInstance().onEventWithLabel("index_newbierepackage", "click");
        if (!LoginHelper.getInstance().isLoggedIn()) {
            ((ExtraBaseActivity) getContext()).launchActivity(LoginActivity.class);
            // Returning after starting login means the user has to tap again once logged in to
            // reach the gift.
            return;
        }

        //新人礼包
        AdInfo adInfo = new AdInfo();
        adInfo.setLocal(1004);
        adInfo.setType(100);
        SkipUtil.navigate(getContext(), adInfo);
    }
}
