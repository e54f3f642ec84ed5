/*
 * Binds each list entry, cast to TqgInfo, into an item_tqg row by writing the entry's title into
 * msg_detail_title_txt.
 */
package com.dormerio.goods.tqg;

import android.support.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.TqgInfo;

import java.util.List;

public class TqgAdapter extends BaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Both casts are unchecked, so the data list must hold only TqgInfo entries.
        bindItem((BaseHolder) helper, (TqgInfo) item);
    }

    public TqgAdapter(@Nullable List data) {
        super(R.layout.item_tqg, data);
    }

    protected void bindItem(BaseHolder helper, TqgInfo item) {
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.msg_detail_title_txt, "" + item.getTitle());
    }
}
