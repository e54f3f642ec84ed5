// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.alibctriver;

import android.content.Context;

/** No SDK page ever navigates, so the registered handler is kept but never called. */
public class AlibcNavigateCenter {
    private static IUrlNavigate urlNavigate;

    public interface IUrlNavigate {
        boolean openUrl(Context context, String url);
    }

    public static void registerNavigateUrl(IUrlNavigate navigate) {
        urlNavigate = navigate;
    }
}
