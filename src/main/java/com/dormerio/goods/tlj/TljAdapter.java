/*
 * Binds GoodsInfo items into item_goods rows through a GoodsView, and a style value decides which
 * cover parts are visible.
 */
package com.dormerio.goods.tlj;

import android.support.annotation.Nullable;
import android.view.View;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.widget.GoodsView;

import java.util.List;

public class TljAdapter extends BaseAdapter {
    /**
     * Style 0, the default, shows the like-cover item and leaves the cover layout as it is. Style
     * 1 hides both. Any other value keeps the like-cover item but hides the cover layout.
     */
    private int style;

    public void setStyle(int style) {
        this.style = style;
    }

    public TljAdapter(@Nullable List data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder baseHolder, Object o) {
        BaseHolder holder = (BaseHolder) baseHolder;
        // Every item in the data list must be a GoodsInfo, or this cast throws.
        GoodsInfo goodsInfo = (GoodsInfo) o;
        bindGoods(holder, goodsInfo);
    }

    protected void bindGoods(BaseHolder holder, GoodsInfo goodsInfo) {
        GoodsView goodsView = holder.getView(R.id.goods_view);

        goodsView.setData(goodsInfo);
        if (style == 1) {
            goodsView.setLikeCoverItemViewVisibility(View.GONE);
        } else {
            goodsView.setLikeCoverItemViewVisibility(View.VISIBLE);
        }
        goodsView.setCoverVisibility(View.VISIBLE);
        // any non-default style hides the cover layout
        if (style != 0) {
            goodsView.getGoodsCoverLayout().setVisibility(View.GONE);
        }
    }
}
