// Stand-in for the old Alibaba (Taobao) SDK login service (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.sdk.android.callback;

public interface FailureCallback {
    void onFailure(int code, String msg);
}
