/*
 * Binds each GoodsInfo in the header's horizontal row to the item_head_rob layout. convert casts
 * the holder and item and hands them to bindGoods. bindGoods sizes the image box, loads the
 * picture, fills the volume, price, coupon and rebate views, and opens the goods when the item is
 * tapped.
 */
package com.dormerio.goods.rob;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.device.ImageLoader;
import com.base.holder.BaseHolder;
import com.base.util.DensityUtil;
import com.base.util.ScreenUtils;
import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.helper.GoodsJumpHelper;
import com.dormerio.widget.CouponView;
import com.dormerio.widget.HandPriceView;
import com.dormerio.widget.RebateView;

import java.util.List;

public class RobAdapter extends BaseAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindGoods((BaseHolder) baseViewHolder, (GoodsInfo) obj);
    }

    public RobAdapter(@Nullable List data) {
        super(R.layout.item_head_rob, data);
    }

    protected void bindGoods(BaseHolder baseHolder, final GoodsInfo goods) {
        // A null item returns before any view of the holder is touched.
        if (goods == null) {
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) baseHolder.getView(R.id.rob_img_layout);
        // Three square tiles share the screen width after 76 dp of margins. On a 1080 px screen at
        // 3x density, 76 dp is 228 px, so each side is (1080 - 228) / 3 = 284 px.
        int width = (ScreenUtils.getScreenWidth() - DensityUtil.dpToPx(76.0f)) / 3;
        relativeLayout.getLayoutParams().height = width;
        relativeLayout.getLayoutParams().width = width;
        ImageLoader.getInstance().loadUrl((SimpleDraweeView) baseHolder.getView(R.id.rob_img), goods.getPic_url());
        baseHolder.setText(R.id.rob_volume_txt, goods.getVolume() + "件 爆卖");
        ((HandPriceView) baseHolder.getView(R.id.rob_hand_price_view)).setData(goods);
        ((CouponView) baseHolder.getView(R.id.rob_coupon_view)).setData(goods);
        ((RebateView) baseHolder.getView(R.id.rob_rebate_view)).setData(goods);
        // goods is final so the click listener can capture it. Each bind sets a fresh listener for
        // the item now shown in this holder.
        baseHolder.setOnClickListener(R.id.rob_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsJumpHelper.getInstance().openGoods(RobAdapter.this.mContext, goods);
            }
        });
    }
}
