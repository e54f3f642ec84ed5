// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.alibctriver.extensions;

/** No events are ever sent: the listener is kept but never called. */
public class EventCenter {
    private static NotifyListener listener;

    public interface NotifyListener {
        void onNotify(String name, Object data);
    }

    public static void registerEventListener(NotifyListener notifyListener) {
        listener = notifyListener;
    }
}
