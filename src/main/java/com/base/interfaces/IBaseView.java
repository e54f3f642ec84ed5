/*
 * View-side contract for loading, empty and bad-network states, retry, finishing and access to the
 * empty view.
 */
package com.base.interfaces;

import com.base.widget.BaseEmptyView;

public interface IBaseView {
    void showLoading();

    void hideLoading();

    void finish();

    BaseEmptyView getEmptyView();

    void showEmpty();

    void hideEmpty();

    void showNetworkBad();

    void hideNetworkBad();

    void onRetry();

    boolean isFinishing();
}
