// Stand-in for the Ariver mini-app kernel's ExtensionPoint (the Triver mini-app container, not rebuilt): only the members this app's copies of PageRealShowHidePoint and RVFragmentLifeCyclePoint call.
package com.alibaba.ariver.kernel.api.extension;

import com.alibaba.ariver.kernel.api.node.Node;

/**
 * The container's extension manager is not here, so no extension is ever registered: create()
 * finds none and returns null, which the callers treat as "nothing registered".
 */
public class ExtensionPoint<T extends Extension> {

    private ExtensionPoint() {
    }

    public static <T extends Extension> ExtensionPoint<T> as(Class<T> extensionClass) {
        return new ExtensionPoint<>();
    }

    public ExtensionPoint<T> node(Node node) {
        return this;
    }

    public ExtensionPoint<T> nullable() {
        return this;
    }

    public T create() {
        return null;
    }
}
