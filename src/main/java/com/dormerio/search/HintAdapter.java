/*
 * Binds rows of the search hint list: each item is a list of strings, and only its first string is
 * shown in the row's text view.
 */
package com.dormerio.search;

import android.support.annotation.Nullable;

import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;

import java.util.List;

public class HintAdapter extends BaseQuickAdapter<List<String>, BaseHolder> {
    @Override
    protected void convert(BaseHolder baseViewHolder, List<String> strings) {
        convertHint(baseViewHolder, strings);
    }

    public HintAdapter(@Nullable List<List<String>> data) {
        super(R.layout.item_hint, data);
    }

    protected void convertHint(BaseHolder helper, List<String> item) {
        // Each inner list must hold at least one string; for ["shoes", ...] the row reads "shoes".
        helper.setText(R.id.search_hint_txt, item.get(0));
    }

}
