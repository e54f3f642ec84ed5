/*
 * Callback for old-style requests; RequestManager.post passes 200 as the status code on every
 * success.
 */
package com.dormerio.d;

/**
 * 旧版请求的回调：成功时给出状态码和返回的 JSON 文本，失败时给出错误和提示
 */
public interface ResponseCallback {

    void onLoadSuccess(int statusCode, String content);

    void onLoadFail(Throwable t, String strMsg);
}
