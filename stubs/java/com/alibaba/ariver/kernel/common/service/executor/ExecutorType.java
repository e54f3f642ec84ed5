// Stand-in for the Ariver mini-app kernel's ExecutorType (the Triver mini-app container, not rebuilt): only the constant this app's copy of PageRealShowHidePoint names.
package com.alibaba.ariver.kernel.common.service.executor;

public enum ExecutorType {
    UI
}
