/*
 * Stand-in for com.uuzuche.lib_zxing.DisplayUtil (the lib_zxing library, not served by any registry
 * here): dp to pixels through the display density.
 */
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
