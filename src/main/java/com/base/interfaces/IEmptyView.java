package com.base.interfaces;

import com.base.widget.BaseEmptyView;

/**
 * Something that can show and hide an empty page.
 */
public interface IEmptyView {
    BaseEmptyView getEmptyView();

    void showEmpty();

    void hideEmpty();
}
