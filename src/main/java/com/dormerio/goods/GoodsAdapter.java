/*
 * Binds each GoodsInfo to the GoodsView in an item_goods row, using an int display mode to choose
 * which overlays show. Mode 0 shows the like-cover item, mode 1 hides it, and any non-zero mode
 * also hides the goods cover layout.
 */
package com.dormerio.goods;

import android.support.annotation.Nullable;
import android.view.View;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.widget.GoodsView;

import java.util.List;

public class GoodsAdapter extends BaseAdapter<GoodsInfo, BaseHolder> {

    /**
     * Zero unless setDisplayMode is called; it is read on every bind, so a change applies to rows
     * bound afterwards.
     */
    private int displayMode;

    public GoodsAdapter(@Nullable List<GoodsInfo> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseHolder holder, GoodsInfo data) {
        GoodsView goodsView = holder.getView(R.id.goods_view);
        goodsView.setData(data);
        if (displayMode == 1) {
            goodsView.setLikeCoverItemViewVisibility(View.GONE);
        } else {
            goodsView.setLikeCoverItemViewVisibility(View.VISIBLE);
        }

        // Only non-zero modes set the cover layout; in mode 0 it keeps whatever visibility the
        // view already has.
        if (displayMode != 0) {
            //商品图片覆盖层
            goodsView.getGoodsCoverLayout().setVisibility(View.GONE);
        }
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
