/*
 * A tag that shows a goods item's rebate amount and opens a RebateDialog when tapped. setData
 * hides the tag for a null item or for an amount that is empty, "0.00" or "0", and shows any other
 * string after a fixed prefix.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.dialog.RebateDialog;

public class RebateView extends ExtraBaseLayout<GoodsInfo> {

    @BindView(R.id.rebate_txt)
    TextView rebateTxt;

    public RebateView(Context context) {
        super(context);
    }

    public RebateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RebateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The listener is set once at init, so it is in place whatever setData later decides about
        // visibility.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RebateDialog(RebateView.this.getContext()).show();
            }
        });
    }

    @Override
    public void setData(GoodsInfo goods) {
        if (goods == null) {
            setVisibility(GONE);
            return;
        }
        String rebate_rmb = goods.getRebate_rmb();
        // Only the exact strings "0.00" and "0" count as zero; for example, "0.0" is still
        // displayed.
        if (!TextUtils.isEmpty(rebate_rmb) && !"0.00".equals(rebate_rmb) && !"0".equals(rebate_rmb)) {
            this.rebateTxt.setText("返" + rebate_rmb);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_rebate;
    }
}
