/*
 * Supplies the flow layout with one tag view per hot-search entry. For each position it inflates
 * the hot item layout without attaching it to the parent, and puts the entry's title in its text
 * view. The context given at construction is used only to get the inflater.
 */
package com.dormerio.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 热搜的流式布局适配器
 */
public class HotTagAdapter extends TagAdapter<AdInfo> {

    private Context context;

    public HotTagAdapter(Context context, List<AdInfo> bannerBeans) {
        super(bannerBeans);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, AdInfo extraBean) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_hot, parent, false);
        TextView hotTxt = (TextView) view.findViewById(R.id.item_hot_txt);
        hotTxt.setText(extraBean.getTitle());

        return view;
    }
}
