/*
 * Stand-in for com.umetrip.android.msky.push.UMPushMessage of the umetrip push SDK: one push
 * message (id, title, extra parameters as JSON text), carried in the broadcast's extras.
 */
package com.umetrip.android.msky.push;

import android.content.Intent;

public class UMPushMessage {
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PARAMS = "extraParams";

    private final String msgId;
    private final String title;
    private final String extraParams;

    UMPushMessage(Intent intent) {
        msgId = intent.getStringExtra(EXTRA_MSG_ID);
        title = intent.getStringExtra(EXTRA_TITLE);
        extraParams = intent.getStringExtra(EXTRA_PARAMS);
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public Object getExtraParams() {
        return extraParams;
    }
}
