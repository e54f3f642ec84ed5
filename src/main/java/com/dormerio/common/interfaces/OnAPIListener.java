/*
 * A concrete class with empty hooks, so callers override only the stages of a request they care
 * about.
 */
package com.dormerio.common.interfaces;

/**
 * 接口动作回调（ApiRequests2 的各个动作请求）
 */
public class OnAPIListener {

    public void onStart() {

    }

    public void onSuccess() {

    }

    public void onFailure() {

    }

    public void onFinish() {

    }
}
