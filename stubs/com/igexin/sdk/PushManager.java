/*
 * Stand-in for com.igexin.sdk.PushManager of the Getui push SDK (not served by any registry here).
 * Keeps the app's push service and intent service classes, gives a client id, and hands a push
 * message to the registered intent service the way the push channel would: deliverMessage is the
 * call a run or a test makes when a message "arrives".
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> pushService;
    private Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the app's push service and starts it, as the SDK brings its service up. */
    public void initialize(Context context, Class<?> userPushService) {
        pushService = userPushService;
        if (userPushService != null) {
            context.startService(new Intent(context, userPushService));
        }
    }

    public void registerPushIntentService(Context context, Class<?> userIntentService) {
        intentService = userIntentService;
    }

    /** The id of this install on the push channel: made once, then kept. */
    public String getClientid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("cid", cid).apply();
        }
        return cid;
    }

    /**
     * A transmitted message arrives: it is sent to the registered intent service in an Intent;
     * the service passes it to onReceiveMessageData. Returns false if no service is registered.
     */
    public boolean deliverMessage(Context context, GTTransmitMessage message) {
        if (intentService == null) {
            return false;
        }
        Intent intent = new Intent(context, intentService);
        intent.putExtra(GTIntentService.EXTRA_MESSAGE, message);
        return context.startService(intent) != null;
    }
}
