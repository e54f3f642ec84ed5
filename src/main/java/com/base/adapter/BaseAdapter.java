/*
 * Base list adapter on BaseQuickAdapter that binds rows from one layout resource and makes sure
 * each row's holder is at least a BaseHolder.
 */
package com.base.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器基类：每一行由 layoutResId 生成，holder 至少是 BaseHolder
 *
 * @param <T> 数据类型
 * @param <K> holder 类型
 */
public abstract class BaseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 子类声明了 holder 类型时用该类型，否则用 BaseHolder
     */
    @Override
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        K holder = super.createBaseViewHolder(view);
        if (holder instanceof BaseHolder) {
            return holder;
        }
        // When the library's holder is not a BaseHolder, a plain BaseHolder on the same view takes
        // its place; the cast to K is unchecked, so K has to be a type that a BaseHolder can stand
        // in for.
        return (K) new BaseHolder(view);
    }
}
