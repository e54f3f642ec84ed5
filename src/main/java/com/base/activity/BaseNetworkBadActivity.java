/*
 * Supplies a NetworkBadView as the network-error overlay and forwards show and hide calls to it.
 * Its button is wired so a tap hides the overlay and then calls onRetry.
 */
package com.base.activity;

import android.view.View;

import com.base.interfaces.INetworkBadView;
import com.base.widget.BaseNetworkBadView;
import com.base.widget.NetworkBadView;

/**
 * 带网络错误页面的内容基类
 */
public abstract class BaseNetworkBadActivity extends BaseEmptyActivity implements INetworkBadView {


    /**
     * 获取网络错误页面
     *
     * @return
     */
    @Override
    protected BaseNetworkBadView newNetworkBadView() {
        return new NetworkBadView(activity);
    }

    /**
     * 获取网络错误页面
     *
     * @return
     */
    @Override
    public NetworkBadView getNetworkBadView() {
        // Throws ClassCastException if newNetworkBadView is overridden to return another
        // BaseNetworkBadView type.
        return (NetworkBadView) networkBadView;
    }

    /**
     * 显示网络错误页面
     */
    @Override
    public void showNetworkBad() {
        networkBadView.showNetworkBad();
    }

    /**
     * 关闭网络错误页面
     */
    @Override
    public void hideNetworkBad() {
        networkBadView.hideNetworkBad();
    }

    /**
     * 初始化创建
     */
    @Override
    protected void initBaseAfter() {
        super.initBaseAfter();
        hideNetworkBad();
        getNetworkBadView().setOnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding first means the overlay is already gone when onRetry starts; onRetry can
                // show it again on failure.
                hideNetworkBad();
                onRetry();
            }
        });
    }


}
