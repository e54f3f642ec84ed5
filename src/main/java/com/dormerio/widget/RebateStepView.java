/*
 * Shows three rebate steps for one of three channels, chosen by an integer position, and opens a
 * channel-specific page from WebUrls when its button is tapped. setData stores the position and
 * rewrites the first and third step texts. The click handler reads the same stored field, so a tap
 * before any setData acts as position 0.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.widget.BtnView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.helper.UmengHelper;

public class RebateStepView extends ExtraBaseLayout<Integer> {
    private int postion;

    @BindView(R.id.rebate_step_btn_view)
    BtnView rebateStepBtnView;

    @BindView(R.id.rebate_step_one_txt)
    TextView rebateStepOneTxt;

    @BindView(R.id.rebate_step_three_txt)
    TextView rebateStepThreeTxt;

    @BindView(R.id.rebate_step_two_txt)
    TextView rebateStepTwoTxt;

    public RebateStepView(Context context) {
        super(context);
    }

    public RebateStepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RebateStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public void setData(Integer postion) {
        // A null position throws on unboxing. 0 and 1 pick their own texts, and any other value,
        // negative included, falls to the last branch. The second step's text is never set here,
        // so it keeps the layout's value.
        this.postion = postion.intValue();
        if (this.postion == 0) {
            this.rebateStepOneTxt.setText("在淘宝复制商品标题或者淘口令");
            this.rebateStepThreeTxt.setText("确认收货后领取返利");
        } else if (this.postion == 1) {
            this.rebateStepOneTxt.setText("在京东商品标题");
            this.rebateStepThreeTxt.setText("确认收货后17天领取返利");
        } else {
            this.rebateStepOneTxt.setText("在拼多多商品标题");
            this.rebateStepThreeTxt.setText("确认收货后下个月21号领取返利");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_rebatestep;
    }

    @OnClick({R.id.rebate_step_btn_view})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rebate_step_btn_view) {
            UmengHelper.getInstance().onEventWithLabel("search", "use");
            // As in setData, 0 and 1 pick the first two URLs and any other value the third. The
            // event is reported before the page opens, and the context must be an
            // ExtraBaseActivity.
            if (this.postion == 0) {
                ((ExtraBaseActivity) getContext()).openH5(WebUrls.rebateTypeOneUrl());
            } else if (this.postion == 1) {
                ((ExtraBaseActivity) getContext()).openH5(WebUrls.rebateTypeTwoUrl());
            } else {
                ((ExtraBaseActivity) getContext()).openH5(WebUrls.rebateTypeThreeUrl());
            }
        }
    }
}
