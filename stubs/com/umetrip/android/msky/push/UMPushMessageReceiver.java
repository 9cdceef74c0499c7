/*
 * Stand-in for com.umetrip.android.msky.push.UMPushMessageReceiver of the umetrip push SDK: the
 * receiver the app extends. A broadcast with action ACTION_MESSAGE (a message arrived) or
 * ACTION_NOTIFICATION_CLICKED (its notification was tapped), carrying the UMPushMessage extras,
 * reaches onMessageReceived or onNotificationClicked.
 */
package com.umetrip.android.msky.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class UMPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.umetrip.android.msky.push.MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.umetrip.android.msky.push.NOTIFICATION_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessageReceived(context, new UMPushMessage(intent));
        } else if (ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            onNotificationClicked(context, new UMPushMessage(intent));
        }
    }

    protected abstract void onMessageReceived(Context context, UMPushMessage message);

    protected abstract void onNotificationClicked(Context context, UMPushMessage message);
}
