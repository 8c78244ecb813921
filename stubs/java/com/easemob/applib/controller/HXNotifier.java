/* Stand-in for the Easemob demo applib's notifier: posts a status-bar notification for a new chat message. */
package com.easemob.applib.controller;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.utils.EaseCommonUtils;

public class HXNotifier {
    static final int NOTIFICATION_ID = 341;

    private final Context appContext;

    HXNotifier(Context appContext) {
        this.appContext = appContext;
    }

    /** Shows the sender and the message's digest; a tap opens the app. A newer message replaces the older one. */
    public void onNewMsg(EMMessage message) {
        String text = message.getFrom() + ": " + EaseCommonUtils.getMessageDigest(message, appContext);
        int icon = appContext.getApplicationInfo().icon;
        Notification.Builder builder = new Notification.Builder(appContext)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()))
                .setContentText(text)
                .setTicker(text)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true);
        Intent launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFICATION_ID, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
