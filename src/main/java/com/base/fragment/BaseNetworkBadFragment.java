/*
 * Supplies a NetworkBadView as the network-error overlay, keeps it hidden after the views are
 * built, and wires its button to a retry.
 */
package com.base.fragment;

import android.view.View;

import com.base.interfaces.INetworkBadView;
import com.base.widget.BaseNetworkBadView;
import com.base.widget.NetworkBadView;

/**
 * Fragment基类;<br>
 * 包含网络异常页面的处理
 */
public abstract class BaseNetworkBadFragment extends BaseEmptyFragment implements INetworkBadView {

    @Override
    protected BaseNetworkBadView newNetworkBadView() {
        return new NetworkBadView(self);
    }

    @Override
    public NetworkBadView getNetworkBadView() {
        return (NetworkBadView) networkBadView;
    }

    @Override
    public void showNetworkBad() {
        networkBadView.showNetworkBad();
    }

    @Override
    public void hideNetworkBad() {
        networkBadView.hideNetworkBad();
    }

    @Override
    protected void initBaseAfter() {
        super.initBaseAfter();
        hideNetworkBad();
        getNetworkBadView().setOnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the overlay before calling onRetry, so a retry that fails again can show
                // it anew.
                hideNetworkBad();
                onRetry();
            }
        });
    }
}
