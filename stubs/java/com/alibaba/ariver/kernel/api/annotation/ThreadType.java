// Stand-in for the Ariver mini-app kernel's ThreadType annotation (the Triver mini-app container, not rebuilt): only what this app's copy of PageRealShowHidePoint writes.
package com.alibaba.ariver.kernel.api.annotation;

import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;

/** The executor an extension callback is declared to run on. */
public @interface ThreadType {
    ExecutorType value();
}
