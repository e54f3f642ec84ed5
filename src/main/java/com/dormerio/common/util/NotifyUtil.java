/*
 * Builds and posts status-bar notifications whose body is a custom RemoteViews layout showing a
 * title, content text, a time string and a large icon. buildNotification and showPushNotification
 * both format the current time as "HH:mm" and pass a compat builder to fillNotification.
 * fillNotification takes the compat path below API O and a channel-based platform path from O on.
 * showPushNotification also attaches a broadcast PendingIntent to NotifyReceiver that carries the
 * push payload, and posts the result under an id taken from PushHelper.
 */
package com.dormerio.common.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.base.BaseApp;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.helper.PushHelper;
import com.dormerio.common.receiver.NotifyReceiver;
import com.umeng.message.entity.UMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 顶部推送通知
 */
public class NotifyUtil {
    private static String TAG = "NotifyUtil";

    /**
     * 构造常规推送通知
     *
     * @return Notification
     */
    public static Notification buildNotification(Context context, String ticker, String title, String content) {
        // This builder carries no content intent, so tapping the result triggers nothing; the time
        // uses the 24-hour clock, for example "14:05".
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Date currentDateTime = new Date();
        SimpleDateFormat myFmt = new SimpleDateFormat("HH:mm");
        String notifyTime = myFmt.format(currentDateTime);

        Notification notification = fillNotification(context, builder, R.mipmap.notification_small_icon, ticker,
                R.mipmap.ic_launcher, title, content, notifyTime);
        return notification;
    }

    /**
     * 构建Notification
     */
    public static Notification fillNotification(Context context, NotificationCompat.Builder builder,
                                                int resId_smallIcon, String tickerText,
                                                int resId_largeIcon, String contentTitle,
                                                String contentText, String when) {
        // The RemoteViews is created for BaseApp.context's package rather than the passed context,
        // so BaseApp.context must already be set when this runs.
        Context app = BaseApp.context;

        RemoteViews views = new RemoteViews(app.getPackageName(),
                R.layout.notify_common);

        views.setTextViewText(R.id.title, contentTitle);
        views.setTextViewText(R.id.content, contentText);
        views.setTextViewText(R.id.time, when);
        views.setImageViewResource(R.id.img, resId_largeIcon);

        Notification notification = null;
        // API levels below O use the compat builder with the custom view. O and later
        // levels build a platform notification on a channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setTicker(tickerText);
            builder.setSmallIcon(resId_smallIcon)
                    .setAutoCancel(true);

            builder.setContent(views);

            notification = builder.build();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                notification.contentView = views;
            }
        } else {

            NotificationManager manger = (NotificationManager) context.getSystemService(Context
                    .NOTIFICATION_SERVICE);
            // The channel id and name are both "一般通知" and must match setChannelId below.
            // NotificationManager accepts creating a channel that already exists, so calling this
            // for every notification is allowed. IMPORTANCE_LOW shows the notification without
            // sound.
            NotificationChannel channel = new NotificationChannel("一般通知", "一般通知",
                    NotificationManager.IMPORTANCE_LOW);
            manger.createNotificationChannel(channel);
            //这里的ID注意和上面的一致
            Notification notification_O = new Notification.Builder(context).setChannelId("一般通知")
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setSmallIcon(resId_smallIcon)
                    .build();
            views.setImageViewResource(R.id.img, resId_largeIcon);


            // This branch does not use the passed builder, so its ticker and auto-cancel are not
            // applied here; its content intent is carried over, and auto-cancel is set through
            // flags instead.
            notification_O.contentIntent = builder.build().contentIntent;
            notification_O.contentView = views;
            notification_O.number = 1;

            notification_O.flags = (notification_O.flags | Notification.FLAG_AUTO_CANCEL);
            notification = notification_O;
        }

        return notification;
    }

    /**
     * 取消通知
     */
    private static void cancelNotification(int notify_id) {
        // Cancels by the same id that was passed to notify, using BaseApp.context rather than a
        // caller's context.
        NotificationManager mNotificationManager =
                (NotificationManager) BaseApp.context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(notify_id);
    }


    /**
     * 友盟推送消息通知
     */
    public static void showPushNotification(Context context, UMessage msg) {
        String content = msg.custom;
        AdInfo adInfo = JsonUtil.fromJson(AdInfo.class, content);
        String ticker = msg.ticker;
        String title = msg.title;
        String text = msg.text;

        // The id is used both as the notification id and as the PendingIntent request code, so
        // each push gets its own PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would make
        // a later push overwrite the "content" extra of earlier ones, and the shared notification
        // id would replace the notification already shown.
        int notify_id = PushHelper.getInstance().nextRequestId();
        LogUtil.info(TAG, "notifyOrderTrack notify_id:" + notify_id);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Intent intent = new Intent(context, NotifyReceiver.class);
        // NotifyReceiver gets the raw custom JSON string under "content", not the parsed AdInfo.
        intent.putExtra("content", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notify_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        Date currentDateTime = new Date();
        SimpleDateFormat myFmt = new SimpleDateFormat("HH:mm");
        String notifyTime = myFmt.format(currentDateTime);

        Notification notification = fillNotification(context, builder, R.mipmap.notification_small_icon,
                ticker, R.mipmap.ic_launcher, title,
                text, notifyTime);

        // fillNotification already turns on auto-cancel on both API paths, so OR-ing the flag
        // again leaves it unchanged.
        notification.flags = (notification.flags | Notification.FLAG_AUTO_CANCEL);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(notify_id, notification);
    }
}
