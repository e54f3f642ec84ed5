// Stand-in for the Triver kit image proxy interface of the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.triver.kit.api.proxy;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface IImageProxy {
    void setImageUrl(ImageView imageView, String url, ImageStrategy imageStrategy);

    void loadImage(String url, ImageStrategy imageStrategy, ImageListener imageListener);

    class ImageStrategy {
    }

    interface ImageListener {
        void onImageFinish(Drawable drawable);
    }
}
