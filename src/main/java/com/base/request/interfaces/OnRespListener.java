package com.base.request.interfaces;

/**
 * 统一处理请求监听
 */
public abstract class OnRespListener<T> {

    /**
     * Empty hook by default; subclasses need implement only onSuccess.
     */
    public void onStart() {

    }

    public abstract void onSuccess(T t);

    /**
     * Network failure; empty hook by default.
     */
    public void onFailure() {

    }

}
