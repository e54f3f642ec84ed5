/*
 * Displays one burst entry, with its image, title, time, tip and shop type, and opens its detail
 * screen when the row is tapped. An integer styleable attribute read in initView decides whether
 * the unlike area is shown. setData keeps the entry so the click handler can pass its id to the
 * detail screen.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.bean.ActivityParamBean;
import com.base.device.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.BurstInfo;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.main.burst.burstDetail.BurstDetailActivity;

/**
 * 爆料Itemview
 */
public class BurstItemView extends ExtraBaseLayout<BurstInfo> {

    @BindView(R.id.burst_item_img)
    SimpleDraweeView burstItemImg;
    @BindView(R.id.burst_item_title_txt)
    TextView burstItemTitleTxt;
    @BindView(R.id.burst_item_time_txt)
    TextView burstItemTimeTxt;
    @BindView(R.id.burst_item_layout)
    RelativeLayout burstItemLayout;
    @BindView(R.id.burst_item_title_tip_txt)
    TextView burstItemTitleTipTxt;
    @BindView(R.id.burst_item_shop_type_txt)
    TextView burstItemShopTypeTxt;
    @BindView(R.id.burst_item_unlike_layout)
    RelativeLayout burstItemUnlikeLayout;

    /**
     * Set only by setData with a non-null entry; itemLayoutClick reads its id.
     */
    BurstInfo info; //商品信息

    public BurstItemView(Context context) {
        super(context);
    }

    public BurstItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BurstItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Defaults to 0, which hides the unlike area when no XML attributes are given.
        int type = 0;
        if (attrs != null) {
            // Reads index 0 of the BurstItemView styleable; recycle releases the TypedArray as
            // soon as the value is read.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BurstItemView, 0, 0);
            type = typedArray.getInteger(0, 0);
            typedArray.recycle();
        }

        // Values other than 0 and 1 leave the unlike area as the layout defines it.
        switch (type) {
            case 0:
                burstItemUnlikeLayout.setVisibility(GONE);
                break;
            case 1:
                burstItemUnlikeLayout.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void setData(BurstInfo data) {
        // A null entry leaves the previous contents and the previous info in place, so a later tap
        // still uses the older id.
        if (data == null) {
            return;
        }

        // Stored before binding so the click handler has the entry's id.
        this.info = data;

        // 图片
        ImageLoader.getInstance().loadUrl(burstItemImg, data.getSquare_pic());
        // 标题
        burstItemTitleTxt.setText("" + data.getTitle());

        //时间
        if (!TextUtils.isEmpty(data.getTime())) {
            // An empty value clears this TextView. The same holds for the tip and shop
            // type fields below.
            burstItemTimeTxt.setText(data.getTime());
        } else {
            burstItemTimeTxt.setText("");
        }

        //爆料备注
        if (!TextUtils.isEmpty(data.getTitle_tip())) {
            burstItemTitleTipTxt.setText(data.getTitle_tip());
        } else {
            burstItemTitleTipTxt.setText("");
        }

        //内容栏目
        if (!TextUtils.isEmpty(data.getShop_type_msg())) {
            burstItemShopTypeTxt.setText(data.getShop_type_msg());
        } else {
            burstItemShopTypeTxt.setText("");
        }
    }

    @OnClick(R.id.burst_item_layout)
    void itemLayoutClick(){
        // Logs a burst_click analytics event before navigating.
        UmengHelper.getInstance().onEvent("burst_click");
        // Builds the params from the stored entry's id and launches BurstDetailActivity; the cast
        // below works only when the view's context is an ExtraBaseActivity.
        ActivityParamBean activityParamBean = new ActivityParamBean();
        activityParamBean.setId(info.getId());
        ((ExtraBaseActivity)getContext()).launchActivityWithParam(BurstDetailActivity.class, activityParamBean);
    }

    /**
     * Returns the unlike layout view itself to callers.
     */
    public View getBurstItemUnlikeTxt() {
        return burstItemUnlikeLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_burstitem;
    }
}
