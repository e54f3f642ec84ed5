/*
 * Queues toast messages and shows them one after another through a single shared toast view, in
 * batches of at most maxVisibleCount. showToast wraps one non-empty message and passes it to
 * showBatch, which appends to pendingMessages. Only when no batch subscription is active does
 * showBatch cut the next batch off the queue and stream it with RxJava: each item waits about 800
 * ms on an IO thread and is then shown on the main thread. When a batch completes, the
 * subscription is cleared and showBatch runs again if messages remain.
 */
package com.base.activity;

import android.text.TextUtils;
import android.view.View;

import com.base.util.LogUtil;
import com.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 针对界面出现的多条提示语进行了处理
 */
public abstract class BaseToastActivity extends BaseNetworkBadActivity {
    /**
     * Queue of messages not yet taken into a batch; after each cut it is replaced by a subList
     * view of the previous list, so later additions go into the same backing list.
     */
    private List<CharSequence> pendingMessages = new ArrayList<>();

    /**
     * Non-null while a batch is being streamed; this is the only guard against starting two
     * batches at once.
     */
    private Subscription subscription;

    //最多可见数
    private int maxVisibleCount = 4;

    @Override
    protected View newToastView() {
        return ToastUtil.inflateToastView();
    }

    public void showToast(CharSequence message) {
        // Null and empty text are dropped before reaching the queue.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        List<CharSequence> messageList = new ArrayList<>();
        messageList.add(message);
        showBatch(messageList);
    }

    /**
     * 需要展示的列表,如果当前正在展示,则仅加入待展示列表,否则,将按批量的机制进行通知展示
     */
    private void showBatch(List<CharSequence> messages) {
        // Messages are queued before the running check, so they are kept while a batch is in
        // progress and picked up when it completes.
        if (messages == null) {
            return;
        }
        pendingMessages.addAll(messages);

        //未在展示
        if (subscription == null) {
            // A finishing activity starts no new batch; queued messages stay where they are.
            if (isFinishing()) {
                return;
            }
            int total = pendingMessages.size();
            int toShowSize;
            // Example: 6 queued with maxVisibleCount 4 gives a batch of 4 and leaves 2 for the
            // next round.
            if (total > maxVisibleCount) {
                toShowSize = maxVisibleCount;
            } else {
                toShowSize = total;
            }
            LogUtil.info(tag, "total needShowList:" + pendingMessages.size());
            final List<CharSequence> showList = pendingMessages.subList(0, toShowSize);
            // The batch is copied out so the stream iterates its own list, not a view over the
            // queue, which is reassigned and grown while the batch runs.
            final List<CharSequence> temp = new ArrayList<>();
            temp.addAll(showList);

            pendingMessages = pendingMessages.subList(toShowSize, total);

            LogUtil.info(tag, "show size:" + temp.size() + ",remain needShowList:" + pendingMessages.size());
            // The first concatMap only re-emits each item. After observeOn(io), the second sleeps
            // 800 ms per item off the main thread to space the messages. The last observeOn
            // returns to the main thread to touch the view, and concatMap keeps the original
            // order.
            subscription = Observable
                    .from(temp)
                    .concatMap(new Func1<CharSequence, Observable<CharSequence>>() {
                        @Override
                        public Observable<CharSequence> call(CharSequence charSequence) {
                            return Observable.just(charSequence);
                        }
                    }).observeOn(Schedulers.io()).concatMap(new Func1<CharSequence, Observable<CharSequence>>() {
                        @Override
                        public Observable<CharSequence> call(CharSequence charSequence) {
                            return delayedObservable(charSequence);
                        }

                        public Observable<CharSequence> delayedObservable(CharSequence charSequence) {
                            try {
                                Thread.currentThread();
                                Thread.sleep(800);
                            } catch (Exception e) {
                            }
                            return Observable.just(charSequence);
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CharSequence>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.info(tag, "onCompleted");
                            // Cleared before the check below so that showBatch sees no active
                            // batch and may start the next one.
                            subscription = null;
                            if (isFinishing()) {
                                return;
                            }
                            if (pendingMessages.size() > 0) {//继续显示
                                // An empty list adds nothing; the call only starts a batch from
                                // what is already queued.
                                showBatch(new ArrayList<CharSequence>());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(CharSequence o) {
                            showItem(o);
                        }

                        public void showItem(CharSequence charSequence) {
                            showToastView(charSequence);
                        }
                    });
        }
    }

    /**
     * Makes the shared toastView visible with the given text and starts its own four-second timer.
     * A hide therefore fires for every message shown, whatever text the view holds by then.
     */
    private void showToastView(final CharSequence message) {
        toastView.setVisibility(View.VISIBLE);
        ToastUtil.setToastText(toastView, message);
        Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                hideToast(aLong);
            }

            public void hideToast(Long aLong) {
                if (isFinishing()) {
                    return;
                }
                // If an equal message has been queued again meanwhile, its first occurrence is
                // dropped from the queue.
                if (pendingMessages.contains(message)) {
                    pendingMessages.remove(message);
                }
                toastView.setVisibility(View.GONE);
            }
        });
    }
}
