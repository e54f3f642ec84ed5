/*
 * Image loading callback with a start hook and a success hook that carries the bitmap.
 */
package com.dormerio.common.interfaces;

import android.graphics.Bitmap;

/**
 * 图片加载回调
 */
public interface OnPicLoadingListener {
    void onLoadStart();

    void onLoadSuccess(Bitmap bitmap);
}
