/*
 * Binds each row of the "mine" list into the ItemView of the item_mine layout.
 */
package com.dormerio.main.mine;

import android.support.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.ItemInfo;
import com.dormerio.widget.ItemView;

import java.util.List;

public class MineAdapter extends BaseAdapter {

    public MineAdapter(@Nullable List data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The casts require every list element to be an ItemInfo and every holder to be a
        // BaseHolder; anything else throws ClassCastException.
        bindItem((BaseHolder) holder, (ItemInfo) item);
    }

    protected void bindItem(BaseHolder baseHolder, ItemInfo dataBean) {
        ((ItemView)baseHolder.getView(R.id.mine_item_view)).setData(dataBean);
    }
}
