// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.alibctriver;

import com.alibaba.triver.kit.api.proxy.IImageProxy;

/** No SDK page ever loads images, so the registered proxy is kept but never called. */
public class AlibcImageCenter {
    private static IImageProxy imageProxy;

    public static void registerImage(IImageProxy proxy) {
        imageProxy = proxy;
    }
}
