/*
 * Runs when the loadGuess timer fires: it ignores the tick's value and sends the guess request
 * with the clipboard text captured at construction, handing the reply to a GuessSubscriber that
 * reads this action's listener.
 */
package com.dormerio.common.api;

import com.base.device.ApiClient;
import com.dormerio.main.OnGuessListener;

import rx.functions.Action1;

final class GuessDelayAction implements Action1 {
    final String clipboardText;
    final OnGuessListener listener;

    GuessDelayAction(String clipboardText, OnGuessListener listener) {
        this.clipboardText = clipboardText;
        this.listener = listener;
    }

    @Override
    public void call(Object tick) {
        requestGuess((Long) tick);
    }

    public void requestGuess(Long tick) {
        ApiClient.getInstance().request(ApiRequests.guess(clipboardText)).subscribe(new GuessSubscriber(this));
    }
}
