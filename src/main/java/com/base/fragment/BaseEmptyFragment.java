/*
 * Supplies an EmptyView as the empty overlay. Once the base views exist, it hides the overlay and
 * fills its image, title and button from overridable getters. A tap on the button calls
 * onEmptyBtnClickListener, which does nothing unless a subclass overrides it.
 */
package com.base.fragment;

import android.view.View;

import com.base.interfaces.IEmptyView;
import com.base.widget.BaseEmptyView;
import com.base.widget.EmptyView;

/**
 * Fragment基类;<br>
 * 包含空页面的处理
 */
public abstract class BaseEmptyFragment extends BaseLoadingFragment implements IEmptyView {

    @Override
    protected BaseEmptyView newEmptyView() {
        return new EmptyView(self);
    }

    @Override
    public EmptyView getEmptyView() {
        // The cast holds only while newEmptyView returns an EmptyView; an override returning
        // another BaseEmptyView type makes this throw ClassCastException.
        return (EmptyView) emptyView;
    }

    @Override
    public void showEmpty() {
        emptyView.showEmpty();
    }

    @Override
    public void hideEmpty() {
        emptyView.hideEmpty();
    }


    @Override
    protected void initBaseAfter() {
        super.initBaseAfter();
        // Hidden first so the empty overlay stays out of sight until showEmpty is called.
        hideEmpty();
        getEmptyView().setImageResource(getEmptyImgResId());
        getEmptyView().setTitle(getEmptyTitleText());
        getEmptyView().setBtn(getEmptyBtnText(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEmptyBtnClickListener();
            }
        });
    }


    protected CharSequence getEmptyBtnText() {
        return "";
    }

    protected int getEmptyImgResId() {
        return 0;
    }

    protected CharSequence getEmptyTitleText() {
        return "";
    }

    protected void onEmptyBtnClickListener() {
    }
}
