// Stand-in for the Ariver mini-app container's Page (the Triver mini-app container, not rebuilt): only the type this app's copies of PageRealShowHidePoint and RVFragmentLifeCyclePoint name.
package com.alibaba.ariver.app.api;

import com.alibaba.ariver.kernel.api.node.Node;

/** A page is a node of the container's tree, so extensions can be looked up on it. */
public interface Page extends Node {
}
