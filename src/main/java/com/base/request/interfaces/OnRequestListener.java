package com.base.request.interfaces;

/**
 * 请求监听
 */
public interface OnRequestListener<T> {

    /**
     * 请求回调成功
     * @param t 实体类
     */
    void onSuccess(T t);


    /**
     * 请求回调失败
     * @param t 失败
     */
    void onFailure(Throwable t);

}
