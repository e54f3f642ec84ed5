/*
 * Horizontal row of shortcut ads with a SeekBar used as a scroll indicator. A scroll listener
 * copies the RecyclerView's scroll offset into the bar after each scroll and sets the bar's
 * maximum to the width still off screen. setData shows the bar only for more than five entries,
 * matching the adapter's fifth-of-screen cell width.
 */
package com.dormerio.main.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.SeekBar;

import butterknife.BindView;

import com.base.util.ListUtil;
import com.base.util.LogUtil;
import com.base.widget.BaseLayout;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class ShortCutView extends BaseLayout<List<AdInfo>> {

    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    ShortCutAdapter adapter;


    public ShortCutView(Context context) {
        super(context);
    }

    public ShortCutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortCutView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The adapter starts empty so the list can attach and render before setData supplies
        // entries.
        adapter = new ShortCutAdapter(new ArrayList<AdInfo>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // 监听滚动条
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 可显示区域水平宽度
                int extent = recyclerView.computeHorizontalScrollExtent();
                // 显示的总水平宽度,包括不可见的宽度
                int range = recyclerView.computeHorizontalScrollRange();
                // 已经滚动的宽度
                int offset = recyclerView.computeHorizontalScrollOffset();
                LogUtil.info(TAG, "extent:" + extent + ",range:" + range + ",offset:" + offset);
                // The maximum is recomputed on every callback because range changes as items load.
                // For example, a range of 1000 px and an extent of 600 px give a maximum of 400,
                // so a fully scrolled offset of 400 fills the bar.
                seekBar.setMax(range - extent);
                // RecyclerView also reports onScrolled with dx of zero after a layout pass, and
                // that case resets the bar to the start.
                if (dx == 0) {
                    seekBar.setProgress(0);
                }
                // 往左滚动
                else if (dx > 0) {
                    seekBar.setProgress(offset);
                }
                // 往右滚动
                else if (dx < 0) {
                    seekBar.setProgress(offset);
                }
            }
        });
    }

    @Override
    public void setData(List<AdInfo> list) {
        // A list that ListUtil.isEmpty reports as empty returns early, leaving the previous items
        // and bar visibility in place.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // 大于5项显示滚动条
        if (list.size() > 5) {
            // Five cells fill exactly one screen, so a sixth entry is the first that needs
            // scrolling: 5 entries hide the bar and 6 show it.
            seekBar.setVisibility(VISIBLE);
        } else {
            seekBar.setVisibility(GONE);
        }
        adapter.setNewData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_short_cut;
    }
}
