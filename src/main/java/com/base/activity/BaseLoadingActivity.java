/*
 * Uses a LoadingView as the loading overlay, forwards showLoading and hideLoading to it, and hides
 * it once the base layout exists.
 */
package com.base.activity;

import android.view.View;

import com.base.interfaces.ILoadingView;
import com.base.widget.BaseLoadingView;
import com.base.widget.LoadingView;

public abstract class BaseLoadingActivity extends BaseBodyActivity implements ILoadingView {

    @Override
    protected BaseLoadingView getLoadingView() {
        return new LoadingView(activity);
    }

    /**
     * 显示加载动画
     */
    @Override
    public void showLoading() {
        loadingView.showLoading();
    }

    /**
     * 隐藏加载动画
     */
    @Override
    public void hideLoading() {
        loadingView.hideLoading();
    }

    @Override
    protected void initBaseAfter() {
        super.initBaseAfter();
        hideLoading();
        // Setting any click listener makes the overlay clickable, so while shown it consumes taps
        // instead of letting them reach the views beneath. The listener itself does nothing.
        if (isLoadingClickable()) {
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


    /**
     * 是否加载动画可交互
     *
     * @return
     */
    @Override
    public boolean isLoadingClickable() {
        // Default false, so the overlay gets no listener here.
        return false;
    }


}
