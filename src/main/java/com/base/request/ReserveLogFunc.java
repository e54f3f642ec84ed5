/*
 * Acts as a retry-notification handler that only logs each incoming error and never asks for a
 * resubscription.
 */
package com.base.request;

import com.base.exception.ReserveException;
import com.base.util.LogUtil;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 备用域名异常的log代码段
 */
public class ReserveLogFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final String tag = getClass().getSimpleName();

    /**
     * 备用域名异常的log代码段
     * @param throwables throwables
     * @return Observable
     */
    @Override
    public Observable<?> call(Observable<? extends Throwable> throwables) {
        LogUtil.info(tag, "reserve RetryRequestReserve   这里抛备用域名异常");
        throwables.subscribe(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.info(tag, "reserve RetryRequestReserve   这里抛备用域名异常:" + throwable.getMessage());
            }
        });
        // The returned observable fails at once with a ReserveException, the error that
        // ReserveRetryFunc answers by enabling the reserve domain and retrying.
        return Observable.error(new ReserveException());
    }

}
