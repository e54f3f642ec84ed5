/*
 * Renders the header above the rebate list: an image area sized to the screen width, an ad
 * carousel, a tip and four shortcut entries. setData shows the tip only when the list has items,
 * and shows the ad view only when banners exist. Each click handler records a labelled event and
 * then opens a screen through the hosting activity. For the like and track entries, users who are
 * not logged in go to login instead.
 */
package com.dormerio.main.taoBaoRebate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.widget.BaseLayout;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.TaoBaoRebateData;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.search.SearchActivity;
import com.dormerio.third.baiChuan.BaiChuanHelper;
import com.dormerio.user.like.Like2Activity;
import com.dormerio.user.login.LoginActivity;
import com.dormerio.user.track.TrackActivity;
import com.dormerio.widget.AdView;
import com.dormerio.widget.CoverItemView;
import com.dormerio.widget.TipView;

import java.util.List;

public class TaoBaoRebateHeadView extends BaseLayout<TaoBaoRebateData> {

    @BindView(R.id.taobao_rebate_head_img_layout)
    RelativeLayout taobaoRebateHeadImgLayout;

    @BindView(R.id.like_cover_item_view)
    CoverItemView likeCoverItemView;

    @BindView(R.id.cart_cover_item_view)
    CoverItemView cartCoverItemView;

    @BindView(R.id.track_cover_item_view)
    CoverItemView trackCoverItemView;

    @BindView(R.id.taobao_rebate_tip_view)
    TipView taobaoRebateTipView;

    @BindView(R.id.ad_view)
    AdView adView;

    public TaoBaoRebateHeadView(Context context) {
        super(context);
    }

    public TaoBaoRebateHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaoBaoRebateHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The ad view stays hidden until setData finds banners.
        adView.setVisibility(GONE);
        // The height follows a 750:400 width ratio. For example, a 1080 px wide screen gives 1080
        // * 400 / 750 = 576 px. Multiplying before dividing keeps integer truncation to a single
        // step.
        taobaoRebateHeadImgLayout.getLayoutParams().height = ScreenUtils.getScreenWidth() * 400 / 750;

    }

    @Override
    public void setData(TaoBaoRebateData data) {
        LogUtil.info(TAG, "setData====");
        LogUtil.info(TAG, "list size:" + data.getList().size());
        // A list size cannot be negative, so this branch matches only an empty list, which hides
        // the tip.
        if (data.getList().size() <= 0) {
            taobaoRebateTipView.setVisibility(GONE);
        } else {
            taobaoRebateTipView.setVisibility(VISIBLE);
        }

        List<AdInfo> adInfos = data.getBanner_list();
        // Null and empty banner lists both hide the ad view, so old banners do not stay visible
        // after a refresh that returns none.
        if (null != adInfos && !adInfos.isEmpty()) {
            //设置广告
            adView.setVisibility(VISIBLE);
            adView.setData(adInfos);
        }else {
            adView.setVisibility(GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_taobao_rebate_head;
    }

    /**
     * 猜你喜欢点击
     */
    @OnClick(R.id.like_cover_item_view)
    void likeClick() {
        UmengHelper.getInstance().onEventWithLabel("taobaorebate", "like");
        // The hosting context must be an ExtraBaseActivity; otherwise the casts below fail.
        if (!LoginHelper.getInstance().isLoggedIn()) {
            ((ExtraBaseActivity) getContext()).launchActivity(LoginActivity.class);
        } else {
            ((ExtraBaseActivity) getContext()).launchActivity(Like2Activity.class);
        }
    }

    /**
     * 购物车点击
     */
    @OnClick(R.id.cart_cover_item_view)
    void cartClick() {
        UmengHelper.getInstance().onEventWithLabel("taobaorebate", "cart");
        // The cart opens without a login check, unlike the like and track entries.
        BaiChuanHelper.getHelper().showMyCart((ExtraBaseActivity) getContext());
    }

    /**
     * track入口点击
     */
    @OnClick(R.id.track_cover_item_view)
    void trackClick() {
        UmengHelper.getInstance().onEventWithLabel("taobaorebate", "track");
        if (!LoginHelper.getInstance().isLoggedIn()) {
            ((ExtraBaseActivity) getContext()).launchActivity(LoginActivity.class);
        } else {
            ((ExtraBaseActivity) getContext()).launchActivity(TrackActivity.class);
        }
    }

    /**
     * 搜索点击
     */
    @OnClick(R.id.taobao_rebate_search_layout)
    void searchClick() {
        // Search opens directly with no login check.
        UmengHelper.getInstance().onEventWithLabel("taobaorebate", "search");
        ((ExtraBaseActivity) getContext()).launchActivity(SearchActivity.class);
    }
}
