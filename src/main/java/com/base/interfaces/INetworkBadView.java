package com.base.interfaces;

import com.base.widget.BaseNetworkBadView;

/**
 * Something that can show and hide a network-error page.
 */
public interface INetworkBadView {
    BaseNetworkBadView getNetworkBadView();

    void showNetworkBad();

    void hideNetworkBad();
}
