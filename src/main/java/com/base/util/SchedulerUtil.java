package com.base.util;

import rx.Observable;

public class SchedulerUtil {

    public static <T> Observable.Transformer<T, T> ioToMain() {
        // Raw Transformer: call() casts its argument to Observable<T> unchecked and passes it to
        // schedule().
        return new Observable.Transformer() {

            @Override
            public Object call(Object observable) {
                return schedule((Observable<T>) observable);
            }

            public Observable<T> schedule(Observable<T> observable) {
                return observable.a(rx.android.b.a_2.a())
                        .d(rx.a.c.e())
                        .g(rx.a.c.e());
            }
        };
    }

}
