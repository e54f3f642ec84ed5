/*
 * Supplies an RxJava 1 transformer, applied with compose, that subscribes and unsubscribes on the
 * io scheduler and delivers emissions on the Android main thread.
 */
package com.base.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulerUtil {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer() {

            @Override
            public Object call(Object observable) {
                // The anonymous Transformer is raw, so the argument is cast back to Observable<T>.
                return schedule((Observable<T>) observable);
            }

            public Observable<T> schedule(Observable<T> observable) {
                return observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io());
            }
        };
    }

}
