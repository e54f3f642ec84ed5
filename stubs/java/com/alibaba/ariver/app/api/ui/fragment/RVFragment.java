// Stand-in for the Ariver mini-app container's RVFragment (the Triver mini-app container, not rebuilt): only the member this app's copy of RVFragmentLifeCyclePoint calls.
package com.alibaba.ariver.app.api.ui.fragment;

import android.support.v4.app.Fragment;

import com.alibaba.ariver.app.api.Page;

/** The fragment that shows one container page; the container is not here, so it holds no page. */
public class RVFragment extends Fragment {

    public Page getPage() {
        return null;
    }
}
