/*
 * Turns a broadcast whose "content" extra holds AdInfo JSON into navigation: the JSON is parsed,
 * and when the result is non-null, SkipUtil opens the target through a wrapped context. The
 * wrapper changes only startActivity, adding the new-task flag to each intent before passing it to
 * the real context; other context calls go straight through.
 */
package com.dormerio.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.util.SkipUtil;

public class NotifyReceiver extends BroadcastReceiver {
    private final String logTag = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info(logTag,"NotifyReceiver onReceive");
        String custom = intent.getStringExtra("content");
        LogUtil.info(logTag,"NotifyReceiver custom:"+ custom);
        AdInfo adInfo = JsonUtil.fromJson(AdInfo.class, custom);

        if(adInfo == null){
            return;
        }

        // A receiver's context is no Activity: the screens it opens start in a new task.
        SkipUtil.navigate(new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                super.startActivity(intent);
            }
        }, adInfo);
    }
}
