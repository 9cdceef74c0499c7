package zhx.application.util;

import android.content.res.Resources;

/** dp and sp to pixels on the device's screen, for code that has no Context at hand. */
public class DisplayUtil {

    public static int dp2px(float dp) {
        // The +0.5 rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, which gives 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // Uses scaledDensity, so the user's font size setting is included.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
