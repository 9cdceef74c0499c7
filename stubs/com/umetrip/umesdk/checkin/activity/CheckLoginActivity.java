/*
 * Stand-in for com.umetrip.umesdk.checkin.activity.CheckLoginActivity of the umetrip SDK: the
 * check-in screen that the app opens (on the page UmetripSdk.setJumpType chose). The stand-in has no
 * check-in service behind it: it shows the SDK screen with its title and the SDK's check-in page.
 */
package com.umetrip.umesdk.checkin.activity;

import android.os.Bundle;

import com.umetrip.umesdk.activity.AbstractActivity;
import com.umetrip.umesdk.helper.UmetripSdk;

public class CheckLoginActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean record = UmetripSdk.getJumpType() == UmetripSdk.JUMP_TO_TRAVEL_RECORD;
        showTitleBar(true, null, null, record ? "值机记录" : "办理值机", null, null);
        webView.loadUrl("file:///android_asset/src/pages/checkin/" + (record ? "record" : "index") + ".html");
    }
}
