/*
 * Stand-in for com.igexin.sdk.PushService of the Getui push SDK: the service the app registers
 * through PushManager.initialize (the app's GTPushService extends it). The real one holds the
 * push connection; here there is no connection, so it only stays started.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    public PushService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
