/*
 * A static registry of WorkerListener callbacks. register adds a listener, and the two notify
 * methods call onWorkerCreated or onWorkerCreatedWithNode on each non-null listener. All three
 * methods synchronize on the class, so a registration from another thread waits until a
 * notification loop ends.
 */
package com.alibaba.triver.triver_worker.v8worker.listener;

import com.alibaba.ariver.engine.api.Worker;
import com.alibaba.ariver.kernel.api.node.Node;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.HashSet;
import java.util.Set;

/**
 * worker创建后的监听器注册表
 *
 */
public class WorkerListenerRegistry {

    /**
     * worker创建后的监听接口
     */
    public interface WorkerListener {
        void onWorkerCreated(Worker worker);//创建worker后的回调
        void onWorkerCreatedWithNode(Worker worker, Node node);//带有关联Node的回调
    }

    public static synchronized void register(WorkerListener listener) {
        // A HashSet keeps one copy of equal listeners and accepts null, which is why the notify
        // loops skip null entries.
        listeners.add(listener);
    }

    public static synchronized void notifyWorkerCreated(Worker worker) {
        // HashSet iteration order is not defined, so listeners are not called in the order they
        // registered.
        for (WorkerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onWorkerCreated(worker);
                } catch (Throwable t) {
                    // A failing listener is only printed, and the rest are still notified.
                    ThrowableExtension.printStackTrace(t);
                }
            }
        }
    }

    public static synchronized void notifyWorkerCreatedWithNode(Worker worker, Node node) {
        for (WorkerListener listener : listeners) {
            if (listener != null) {
                try {
                    listener.onWorkerCreatedWithNode(worker, node);
                } catch (Throwable t) {
                    ThrowableExtension.printStackTrace(t);
                }
            }
        }
    }

    private static Set<WorkerListener> listeners = new HashSet<>();
}
