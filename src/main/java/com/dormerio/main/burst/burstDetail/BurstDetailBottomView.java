/*
 * Shows the bottom bar of a burst detail screen: a like counter, a star counter, a button and a
 * link text, all filled from the BurstStatusInfo inside a BurstDetailData. setData must run first,
 * because it stores that info, and addLike, addStar and the link click all read or change it.
 * addLike and addStar set the stored flag and redraw their counter locally, with no request of
 * their own. The link click chooses how to open the item from the info's type and shop type.
 */
package com.dormerio.main.burst.burstDetail;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.LogUtil;
import com.base.widget.BtnView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.common.bean.BurstDetailData;
import com.dormerio.common.bean.BurstStatusInfo;
import com.dormerio.common.bean.CountStatusInfo;
import com.dormerio.common.enumerate.BurstEnum;
import com.dormerio.common.enumerate.BurstTypeEnum;
import com.dormerio.common.helper.GoodsJumpHelper;
import com.dormerio.third.baiChuan.BaiChuanHelper;
import com.dormerio.third.jd.JDHelper;
import com.dormerio.widget.ExtraBaseLayout;

public class BurstDetailBottomView extends ExtraBaseLayout<BurstDetailData> {

    @BindView(R.id.burst_detail_like_view)
    BurstLikeView burstDetailLikeView;
    @BindView(R.id.burst_detail_star_view)
    BurstStarView burstDetailStarView;
    @BindView(R.id.burst_detail_btn_view)
    BtnView burstDetailBtnView;
    @BindView(R.id.burst_detail_link_txt)
    TextView burstDetailLinkTxt;

    /**
     * Info from the last non-null setData, and null until then. addLike, addStar and a link click
     * need setData to have run with data whose info is non-null.
     */
    BurstStatusInfo info;

    public BurstDetailBottomView(Context context) {
        super(context);
    }

    public BurstDetailBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BurstDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    /**
     * A null argument is ignored and keeps whatever was shown. Each counter view gets the count
     * plus the user's own status flag.
     */
    @Override
    public void setData(BurstDetailData burstDetailData) {
        if (burstDetailData == null) {
            return;
        }

        this.info = burstDetailData.getInfo();
        burstDetailLikeView.setData(new CountStatusInfo(info.getLike_count(), info.getLike()));
        burstDetailStarView.setData(new CountStatusInfo(info.getStar_count(), info.getStar()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_burstdetailbottom;
    }

    public BtnView getBtnView() {
        return burstDetailBtnView;
    }

    public BurstLikeView getLikeView() {
        return burstDetailLikeView;
    }

    public BurstStarView getStarView() {
        return burstDetailStarView;
    }

    /**
     * Marks the item liked and shows one more than the stored count: a like_count of 5 shows 6.
     * The stored count stays at 5, so a second call shows 6 again.
     */
    public void addLike() {
        info.setLike(1);
        burstDetailLikeView.setData(new CountStatusInfo(info.getLike_count() + 1, 1));
    }

    public void addStar() {
        info.setStar(1);
        burstDetailStarView.setData(new CountStatusInfo(info.getStar_count() + 1, 1));
    }

    /**
     * Dispatches on two levels. A GOODS type opens the item by num_iid on Taobao or JD, and any
     * other type opens the url on the matching platform. An unmatched shop type falls back to an
     * in-app H5 page with a fixed title. Every branch casts the context, so the view must sit in
     * an Activity, and in an ExtraListBaseActivity for the fallback.
     */
    @OnClick(R.id.burst_detail_link_txt)
    public void onViewClicked() {
        LogUtil.info(TAG, "type:" + info.getType() + ",shop_type:" + info.getShop_type()
                + ",num_iid:" + info.getNum_iid() + ",url:" + info.getUrl());

        switch (BurstEnum.getEnum(info.getType())) {
            case GOODS:
                switch (BurstTypeEnum.getEnum(info.getShop_type())) {
                    case TAOBAO:
                        BaiChuanHelper.getHelper().openDetailList((Activity) getContext(), info.getNum_iid());
                        break;
                    case JD:
                        // JD goods get both num_iid and url, while the Taobao goods branch passes
                        // only num_iid.
                        GoodsJumpHelper.getInstance().openJd((Activity) getContext(), info.getNum_iid(), info.getUrl());
                        break;
                    default:
                        ((ExtraListBaseActivity) getContext()).openH5WithTitle("爆料详情", info.getUrl());
                        break;
                }
                break;
            default:
                switch (BurstTypeEnum.getEnum(info.getShop_type())) {
                    case TAOBAO:
                        BaiChuanHelper.getHelper().showPage((Activity) getContext(), info.getUrl());
                        break;
                    case JD:
                        JDHelper.getHelper().openUrl((Activity) getContext(), info.getUrl());
                        break;
                    default:
                        ((ExtraListBaseActivity) getContext()).openH5WithTitle("爆料详情", info.getUrl());
                        break;
                }
                break;
        }
    }
}
