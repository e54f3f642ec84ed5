// Stand-in for the Ariver mini-app kernel's Node (the Triver mini-app container, not rebuilt): only the type this app's copies of the Triver extension points and WorkerListenerRegistry name.
package com.alibaba.ariver.kernel.api.node;

public interface Node {
}
