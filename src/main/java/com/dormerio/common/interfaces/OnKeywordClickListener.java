/*
 * Callback that passes on the search keyword that was clicked, as plain text.
 */
package com.dormerio.common.interfaces;

/**
 * 搜索关键词点击回调
 */
public interface OnKeywordClickListener {
    void onKeywordClick(String keyword);
}
