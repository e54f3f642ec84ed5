// Stand-in for the Ariver mini-app engine's Worker (the Triver mini-app container's JS worker, not rebuilt): only the type this app's copy of WorkerListenerRegistry names.
package com.alibaba.ariver.engine.api;

public interface Worker {
}
