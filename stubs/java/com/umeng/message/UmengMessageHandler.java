// Stand-in for the Umeng push service's message callback (not served by any registry).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /** A notification message arrived. */
    public void dealWithNotificationMessage(Context context, UMessage message) {
    }
}
