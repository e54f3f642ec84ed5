/*
 * Fills each cart list row, using layout item_cart, by handing its GoodsInfo to the row's
 * GoodsView, with the cover layout hidden when isCoverBomb is nonzero.
 */
package com.dormerio.user.cart;

import android.support.annotation.Nullable;
import android.view.View;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.widget.GoodsView;

import java.util.List;

public class CartAdapter extends BaseAdapter {

    private int isCoverBomb;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be GoodsInfo and holders BaseHolder, or these casts throw ClassCastException.
        bindGoods((BaseHolder) holder, (GoodsInfo) item);
    }

    public CartAdapter(@Nullable List data) {
        super(R.layout.item_cart, data);
    }

    protected void bindGoods(BaseHolder holder, GoodsInfo goodsInfo) {
        GoodsView goodsView = holder.getView(R.id.goods_view);
        goodsView.setData(goodsInfo);
        // Any nonzero value hides the cover layout in every row.
        if (isCoverBomb != 0) {
            goodsView.getGoodsCoverLayout().setVisibility(View.GONE);
        }
    }
}
