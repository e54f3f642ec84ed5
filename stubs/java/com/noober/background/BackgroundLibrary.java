// Stand-in for BackgroundLibrary (com.noober.background), not served by any registry: only the members this app calls.
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * The real library installs a LayoutInflater factory that turns "bl_*" layout attributes into
 * background drawables. This app's resources declare no such attributes, so there is nothing to
 * translate, and no factory is installed (one installed here would keep AppCompat from
 * installing its own).
 */
public class BackgroundLibrary {
    /** Call before super.onCreate; returns the context's LayoutInflater. */
    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
