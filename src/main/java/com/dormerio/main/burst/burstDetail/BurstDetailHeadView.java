/*
 * Shows the top of a burst detail screen: a header image sized to a fixed share of the screen
 * width, title, shop type, time and reason texts, a star prompt and a vertical list of related
 * bursts. initView sizes the image and installs an empty PromotionAdapter once. setData then fills
 * the texts from the BurstStatusInfo and hands the burst list to that adapter. The star prompt has
 * two looks chosen by updateStar, which both setData and addStar drive.
 */
package com.dormerio.main.burst.burstDetail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.device.ImageLoader;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.BurstDetailData;
import com.dormerio.common.bean.BurstStatusInfo;
import com.dormerio.main.burst.promotion.PromotionAdapter;
import com.dormerio.widget.ExtraBaseLayout;

import java.util.ArrayList;
import java.util.List;

public class BurstDetailHeadView extends ExtraBaseLayout<BurstDetailData> {

    @BindView(R.id.burst_detail_head_img)
    SimpleDraweeView burstDetailHeadImg;
    @BindView(R.id.burst_detail_recyler_view)
    RecyclerView burstDetailRecylerView;
    @BindView(R.id.burst_detail_title_txt)
    TextView burstDetailTitleTxt;
    @BindView(R.id.burst_detail_title_tip_txt)
    TextView burstDetailTitleTipTxt;
    @BindView(R.id.burst_detail_star_img)
    ImageView burstDetailStarImg;
    @BindView(R.id.burst_detail_star_stroke_layout)
    RelativeLayout burstDetailStarStrokeLayout;
    @BindView(R.id.burst_detail_star_txt)
    TextView burstDetailStarTxt;
    @BindView(R.id.burst_detail_shop_type_txt)
    TextView burstDetailShopTypeTxt;
    @BindView(R.id.burst_detail_reason_txt)
    TextView burstDetailReasonTxt;
    @BindView(R.id.burst_detail_reason_tip_txt)
    TextView burstDetailReasonTipTxt;
    @BindView(R.id.burst_detail_time_txt)
    TextView burstDetailTimeTxt;

    /**
     * Created empty in initView and reused. setData replaces its items instead of making a new
     * adapter.
     */
    private PromotionAdapter adapter;

    public BurstDetailHeadView(Context context) {
        super(context);
    }

    public BurstDetailHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BurstDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_burstdetailhead;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Keeps a 640:356 ratio. The multiplication comes first, so integer division drops only
        // the fraction: a 1080 px wide screen gives 1080*356/640 = 600.75, stored as 600.
        int height = ScreenUtils.getScreenWidth() * 356 / 640;
        burstDetailHeadImg.getLayoutParams().height = height;

        adapter = new PromotionAdapter(new ArrayList<>());
        burstDetailRecylerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        burstDetailRecylerView.setAdapter(adapter);
    }

    /**
     * A null argument, a null info or a null list each skip their part and leave the earlier
     * content in place.
     */
    @Override
    public void setData(BurstDetailData burstDetailData) {
        if (burstDetailData == null) {
            return;
        }

        BurstStatusInfo burstStatusInfo = burstDetailData.getInfo();
        if (burstStatusInfo != null) {
            // The concatenation shows a null title as the text "null" instead of throwing.
            burstDetailTitleTxt.setText("" + burstStatusInfo.getTitle());
            // Optional fields are set only when non-empty. An empty or null value keeps the text
            // that the layout or an earlier call gave.
            if (!TextUtils.isEmpty(burstStatusInfo.getTitle_tip())) {
                burstDetailTitleTipTxt.setText(burstStatusInfo.getTitle_tip());
            }
            if (!TextUtils.isEmpty(burstStatusInfo.getShop_type_msg())) {
                burstDetailShopTypeTxt.setText("" + burstStatusInfo.getShop_type_msg());
            }
            if (!TextUtils.isEmpty(burstStatusInfo.getTime())) {
                burstDetailTimeTxt.setText(burstStatusInfo.getTime());
            }
            if (!TextUtils.isEmpty(burstStatusInfo.getReason())) {
                // The reason is parsed as HTML, so its markup shows as styled text.
                burstDetailReasonTxt.setText(Html.fromHtml(burstStatusInfo.getReason()));
            }
            if (!TextUtils.isEmpty(burstStatusInfo.getReason_tip())) {
                burstDetailReasonTipTxt.setText(burstStatusInfo.getReason_tip());
            }
            ImageLoader.getInstance().loadUrl(burstDetailHeadImg, burstStatusInfo.getPic());

            updateStar(burstStatusInfo.getStar());
        }

        // A raw List, passed as it is to the adapter; its element type is not checked here.
        List infos = burstDetailData.getBurst_list();
        if (infos != null) {
            LogUtil.info(TAG, "size:" + infos.size());
            adapter.setNewData(infos);
        }
    }

    public RelativeLayout getStarLayout() {
        return burstDetailStarStrokeLayout;
    }

    public void addStar() {
        updateStar(1);
    }

    /**
     * Only a status of exactly 1 counts as starred. Any other value, including 0 or a negative
     * one, draws the unstarred background, icon and prompt.
     */
    public void updateStar(int status) {
        if (status == 1) {
            burstDetailStarStrokeLayout.setBackground(getResources().getDrawable(R.drawable.shape_burst_star_pressed));
            burstDetailStarImg.setImageResource(R.mipmap.icon_burst_star);
            burstDetailStarTxt.setText("谢谢支持！");
        } else {
            burstDetailStarStrokeLayout.setBackground(getResources().getDrawable(R.drawable.shape_burst_star_normal));
            burstDetailStarImg.setImageResource(R.mipmap.icon_burst_unstar);
            burstDetailStarTxt.setText("觉得不错，就点个赞呗");
        }
    }
}
