package com.dormerio.host;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.robolectric.Robolectric;

/**
 * What the Android system does for the app at process start and Robolectric leaves to its user.
 */
public final class Host {
    private Host() {
    }

    /** Creates the content providers that the manifest declares. */
    public static void installProviders() {
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.dormerio.chuck.provider");
    }
}
