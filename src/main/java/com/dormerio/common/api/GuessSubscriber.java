/*
 * Handles the guess reply for a GuessDelayAction, reading the listener through that action instead
 * of holding its own. The listener gets GuessData only when the body is non-null, flagged
 * successful and carries data; every other outcome, request failure included, is only logged.
 */
package com.dormerio.common.api;

import com.base.request.subscriber.GsonSubscriber;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.dormerio.common.bean.GuessBean;
import com.dormerio.common.bean.GuessData;

class GuessSubscriber extends GsonSubscriber<GuessBean> {
    final GuessDelayAction delayAction;

    GuessSubscriber(GuessDelayAction delayAction) {
        this.delayAction = delayAction;
    }

    @Override
    public void onSuccess(final GuessBean guessBean) {
        LogUtil.info(tag, "getGuess loadSuccess:" + JsonUtil.toJson(guessBean));

        if (guessBean == null) {
            return;
        }

        if (guessBean.isSuccess()) {
            GuessData data = guessBean.getData();
            if (data != null) {
                if (delayAction.listener != null) {
                    delayAction.listener.onGuess(data);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        LogUtil.info(tag, "getGuess loadFailure");
    }
}
