// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {
    void onSuccess(String userId, String userNick);

    void onFailure(int code, String msg);
}
