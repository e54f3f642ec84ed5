/*
 * Shows the keyword strip under the home header: a picture loaded from KeywordInfo's pic URL
 * beside a horizontal list of keyword items. initView creates the adapter with an empty list and
 * attaches it to the RecyclerView. setData then swaps in each new keyword list, or hides the whole
 * view when there is nothing to show.
 */
package com.dormerio.main.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.base.device.ImageLoader;
import com.base.util.ListUtil;
import com.base.util.LogUtil;
import com.base.widget.BaseLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.KeywordInfo;

import java.util.ArrayList;
import java.util.List;

public class KeywordView extends BaseLayout<KeywordInfo> {

    @BindView(R.id.keyword_img)
    SimpleDraweeView keywordImg;
    @BindView(R.id.keyword_recycler_view)
    RecyclerView keywordRecyclerView;

    /**
     * Created in initView and reused afterwards; setData replaces its contents rather than
     * building a new adapter.
     */
    KeywordAdapter adapter;


    public KeywordView(Context context) {
        super(context);
    }

    public KeywordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeywordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_keyword;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Starts from an empty mutable list so the RecyclerView has an adapter before any data
        // arrives.
        adapter = new KeywordAdapter(new ArrayList<AdInfo>());
        keywordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        keywordRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(KeywordInfo data) {
        // The base class receives the data before the visibility checks, even when it is null.
        super.setData(data);
        // Null data and an empty list both hide the view and return before the image loads, so the
        // previous picture and items stay in place but are not seen.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        List<AdInfo> keyword_list = data.getKeyword_list();
        if (ListUtil.isEmpty(keyword_list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        LogUtil.info(TAG, "keyword pic:" + data.getPic());
        ImageLoader.getInstance().loadUrl(keywordImg, data.getPic());
        // setNewData replaces the adapter's list with this one and refreshes the rows.
        adapter.setNewData(keyword_list);
    }

}
