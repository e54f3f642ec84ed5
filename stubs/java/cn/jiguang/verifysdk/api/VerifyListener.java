// Stand-in for the JiGuang JVerification one-click login SDK (not served by any registry): lets the app's calls run; no real service.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
