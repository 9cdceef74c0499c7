/*
 * Stand-in for cmbapi.CMBApi of the China Merchants Bank pay SDK (not served by any registry here).
 * A billing stand-in: no payment is ever made; every request comes back as not paid.
 */
package cmbapi;

import android.content.Intent;

public interface CMBApi {

    /** Passes a result carried by the intent (respCode/respMsg extras) to the handler. */
    boolean handleIntent(Intent intent, CMBEventHandler handler);

    /** 0 when the request is taken, -2 when its parameters are bad. */
    int sendReq(CMBRequest request);

    boolean isCMBAppInstalled();
}
