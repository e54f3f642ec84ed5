/*
 * Opens the system SMS composer addressed to the number with the message prefilled, leaving the
 * sending to the user.
 */
package com.dormerio.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SmsUtil {

    /**
     * 调起系统发短信功能
     */
    public static void sendSms(Context context, String phoneNumber, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", message);
        context.startActivity(intent);
    }
}
