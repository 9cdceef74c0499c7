/*
 * Stand-in for com.ixdato.safekeyboard.test.ILove (the ixdato safe-keyboard SDK's log helper, not served
 * by any registry here), which the first commit's TestFactory calls: b logs at debug level, c as an error.
 */
package com.ixdato.safekeyboard.test;

import android.util.Log;

public class ILove {

    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.e(tag, msg);
    }
}
