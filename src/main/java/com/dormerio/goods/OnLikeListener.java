/*
 * Callback for a like action on the item at a list position.
 */
package com.dormerio.goods;

public interface OnLikeListener {

    /**
     * 点赞
     */
    void onLike(int position);
}
