// Stand-in for the Ariver mini-app kernel's Extension (the Triver mini-app container, not rebuilt): only the type this app's copies of PageRealShowHidePoint and RVFragmentLifeCyclePoint extend.
package com.alibaba.ariver.kernel.api.extension;

public interface Extension {
}
