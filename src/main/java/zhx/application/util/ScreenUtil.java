package zhx.application.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The height of a picker that slides up from the bottom: two thirds of the screen. */
    public static int getPopupHeight(Context context) {
        return getScreenHeight(context) * 2 / 3;
    }

    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before the cast so the pixel count rounds to the nearest whole pixel: 11dp at
        // density 1.5 is 16.5, giving 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
