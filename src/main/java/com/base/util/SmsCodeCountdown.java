/*
 * Runs a 60-second resend countdown on a BtnView. On subscribe the button is disabled and greyed,
 * its text then counts down each second, and on completion it is re-enabled with the retry label
 * and button color. Detaching the button from its window cancels the countdown and applies the
 * same reset, so a screen that is leaving does not keep updating the view.
 */
package com.base.util;

import com.base.BaseApp;
import com.base.R;
import com.base.widget.BtnView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class SmsCodeCountdown {

    public static void startCountdown(final BtnView btnView) {
        // interval starts at once and ticks every second. take(61) keeps ticks 0 through 60, which
        // the map turns into 60 down to 0; for example, tick 5 shows "55秒". The last label before
        // completion is "0秒", about 60 seconds after the start.
        final Subscription subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61).map(new Func1<Long, Long>() {
            @Override
            public Long call(Long aLong) {
                return 60 - aLong;
            }
        }).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Runs when subscribe is called, on the caller's thread and before observeOn takes
                // effect, so these view changes need a main-thread caller.
                btnView.setClickable(false);
                btnView.setTextColor(BaseApp.appContext.getResources().getColor(R.color.color_edit_hint));
                btnView.setStrokeColor(BaseApp.appContext.getResources().getColor(R.color.color_edit_hint));

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
                btnView.setText("重新获取");
                btnView.setTextColor(BaseApp.appContext.getResources().getColor(R.color.color_btn));
                btnView.setStrokeColor(BaseApp.appContext.getResources().getColor(R.color.color_btn));
                btnView.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }


            @Override
            public void onNext(Long aLong) {

                // Arrives on the main thread because of observeOn, since interval emits on a
                // background scheduler.
                showCount(aLong);
            }

            private void showCount(Long time) {
                btnView.setText(time + "秒");
            }
        });
        btnView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                // Skipped once the countdown has completed, because onCompleted already reset the
                // button. The listener removes itself first, so this cleanup fires only once.
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    btnView.setText("重新获取");
                    btnView.setTextColor(BaseApp.appContext.getResources().getColor(R.color.color_btn));
                    btnView.setStrokeColor(BaseApp.appContext.getResources().getColor(R.color.color_btn));
                    btnView.setClickable(true);
                }
            }
        });
    }
}
