/*
 * Supplies an EmptyView as the empty overlay and forwards showEmpty and hideEmpty to it. After the
 * base layout is built, it fills the view's image, title and button from three overridable getters
 * whose defaults are 0 and empty text. Button taps go to onEmptyBtnClickListener.
 */
package com.base.activity;

import android.view.View;

import com.base.interfaces.IEmptyView;
import com.base.widget.BaseEmptyView;
import com.base.widget.EmptyView;

/**
 * 带空页面的内容基类
 */
public abstract class BaseEmptyActivity extends BaseLoadingActivity implements IEmptyView {

    /**
     * 获取空页面
     *
     * @return
     */
    @Override
    protected BaseEmptyView newEmptyView() {
        return new EmptyView(activity);
    }

    /**
     * 获取空页面
     *
     * @return
     */
    @Override
    public EmptyView getEmptyView() {
        // Throws ClassCastException if a subclass overrides newEmptyView to return something other
        // than an EmptyView.
        return (EmptyView) emptyView;
    }

    /**
     * 显示空页面
     */
    @Override
    public void showEmpty() {
        emptyView.showEmpty();
    }

    /**
     * 关闭空页面
     */
    @Override
    public void hideEmpty() {
        emptyView.hideEmpty();
    }

    /**
     * 初始化构建
     */
    @Override
    protected void initBaseAfter() {
        super.initBaseAfter();
        hideEmpty();
        getEmptyView().setImageResource(getEmptyImgResId());
        getEmptyView().setTitle(getEmptyTitleText());
        getEmptyView().setBtn(getEmptyBtnText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyBtnClickListener();
            }
        });
    }

    /**
     * Reapplies the three getter values. Call it after the state those getters read has changed,
     * because initBaseAfter reads them only once.
     */
    protected void refreshEmptyView() {
        getEmptyView().setImageResource(getEmptyImgResId());
        getEmptyView().setTitle(getEmptyTitleText());
        getEmptyView().setBtn(getEmptyBtnText(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyBtnClickListener();
            }
        });
    }

    /**
     * 空页面按钮
     */
    protected void onEmptyBtnClickListener() {

    }

    protected int getEmptyImgResId() {
        return 0;
    }

    protected CharSequence getEmptyTitleText() {
        return "";
    }

    protected CharSequence getEmptyBtnText() {
        return "";
    }
}
