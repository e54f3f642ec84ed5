// Stand-in for the JiGuang JVerification one-click login SDK (not served by any registry): lets the app's calls run; no real service.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
