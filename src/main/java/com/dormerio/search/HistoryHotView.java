/*
 * Shows two tag clouds for search: recent history and hot searches, both read from ConfigHelper.
 * Each section's container is hidden when its list is null or empty. A tap on either cloud passes
 * that tag's title to the keyword listener; hot taps also log an analytics event labelled with the
 * item's stamp. setData ignores its argument and reloads only the history, so the hot list stays
 * as loaded in initView. historyList is shared by the history tap listener, setData and
 * deleteClicked, so all three always see the latest list.
 */
package com.dormerio.search;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.interfaces.OnKeywordClickListener;
import com.dormerio.widget.ExtraBaseLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HistoryHotView extends ExtraBaseLayout {
    @BindView(R.id.history_tag_flow_layout)
    TagFlowLayout historyTagFlowLayout;
    @BindView(R.id.hot_tag_flow_layout)
    TagFlowLayout hotTagFlowLayout;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.hot_layout)
    LinearLayout hotLayout;

    private OnKeywordClickListener keywordListener;

    private HistoryTagAdapter historyAdapter;
    private HotTagAdapter hotAdapter;

    public HistoryHotView(Context context) {
        super(context);
    }

    public HistoryHotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryHotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<AdInfo> historyList;
    private List<AdInfo> hotList;

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        historyList = ConfigHelper.getInstance().getHistoryList();
        // Hides the whole history section, header included, when there is nothing to show.
        if (historyList == null || historyList.isEmpty()) {
            historyLayout.setVisibility(GONE);
        } else {
            historyLayout.setVisibility(VISIBLE);
        }
        historyAdapter = new HistoryTagAdapter(getContext(), historyList);
        historyTagFlowLayout.setAdapter(historyAdapter);
        historyAdapter.notifyDataChanged();
        historyTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the historyList field at tap time, so after setData replaces the list,
                // positions index the new one.
                AdInfo adInfo = historyList.get(position);
                if (keywordListener != null) {
                    keywordListener.onKeywordClick(adInfo.getTitle());
                }
                // Returning true marks the tap as handled.
                return true;
            }
        });

        hotList = ConfigHelper.getInstance().getHotList();
        // Same visibility rule as history: hidden for null or empty.
        if (hotList == null || hotList.isEmpty()) {
            hotLayout.setVisibility(GONE);
        } else {
            hotLayout.setVisibility(VISIBLE);
        }
        hotAdapter = new HotTagAdapter(getContext(), hotList);
        hotTagFlowLayout.setAdapter(hotAdapter);
        hotTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                AdInfo adInfo = hotList.get(position);
                // Labels the event with the item's stamp, so taps on different hot items are
                // counted apart.
                UmengHelper.getInstance().onEventWithLabel("search",adInfo.getStamp());

                if(keywordListener != null){
                    keywordListener.onKeywordClick(adInfo.getTitle());
                }
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_historyhot;
    }

    @Override
    public void setData(Object data) {
        historyList = ConfigHelper.getInstance().getHistoryList();
        if (historyList == null || historyList.isEmpty()) {
            historyLayout.setVisibility(GONE);
        } else {
            historyLayout.setVisibility(VISIBLE);
        }
        // A new adapter is built over the freshly read list rather than updating the old one.
        historyAdapter = new HistoryTagAdapter(getContext(), historyList);
        historyTagFlowLayout.setAdapter(historyAdapter);
        historyAdapter.notifyDataChanged();
    }

    /**
     * Replaces any earlier listener; taps in both clouds go to it.
     */
    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.keywordListener = listener;
    }

    @OnClick(R.id.history_hot_delete_layout)
    public void deleteClicked() {
        // Empties the list in place and saves the empty list; the tags are not redrawn, the
        // section is just hidden.
        historyList.clear();
        ConfigHelper.getInstance().saveHistoryList(historyList);

        historyLayout.setVisibility(GONE);
    }
}
