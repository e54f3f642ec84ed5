/*
 * Binds each flash-sale goods item into an item_rob row. The image, the title and the coupon,
 * rebate and hand-price widgets all read the same GoodsInfo. Tapping the row logs an analytics
 * event and then opens the goods through GoodsJumpHelper.
 */
package com.dormerio.main.index;

import android.support.annotation.Nullable;
import android.view.View;

import com.base.device.ImageLoader;
import com.base.holder.BaseHolder;
import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.helper.GoodsJumpHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.widget.CouponView;
import com.dormerio.widget.HandPriceView;
import com.dormerio.widget.RebateView;

import java.util.List;

public class RobAdapter extends BaseAdapter {
    public RobAdapter(@Nullable List data) {
        super(R.layout.item_rob, data);
    }

    /**
     * The list may hold only GoodsInfo items and the holder must be a BaseHolder; any other type
     * fails these casts with ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoods((BaseHolder) helper, (GoodsInfo) item);
    }

    protected void bindGoods(BaseHolder helper, final GoodsInfo goods) {
        // A null item returns before any binding, so a recycled row keeps whatever it showed last.
        if (goods == null) {
            return;
        }
        SimpleDraweeView draweeView = (SimpleDraweeView) helper.getView(R.id.rob_img);
        ImageLoader.getInstance().loadUrl(draweeView, goods.getPic_url());
        helper.setText(R.id.rob_title_txt, goods.getTitle());
        ((CouponView) helper.getView(R.id.rob_coupon_view)).setData(goods);
        ((RebateView) helper.getView(R.id.rob_rebate_view)).setData(goods);
        ((HandPriceView) helper.getView(R.id.rob_hand_price_view)).setData(goods);
        // goods is final so the anonymous listener captures the item bound in this call, not
        // whatever the row shows later.
        helper.setOnClickListener(R.id.rob_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged before navigation starts, so the tap is recorded even if
                // opening the goods fails.
                UmengHelper.getInstance().onEventWithLabel("index_rob", "goods");
                GoodsJumpHelper.getInstance().openGoods(mContext, goods);
            }
        });
    }
}
