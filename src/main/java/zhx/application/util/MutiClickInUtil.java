package zhx.application.util;

import android.os.SystemClock;

/**
 * Guards buttons against repeated taps.
 */
public final class MutiClickInUtil {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * A full delay back, so the very first tap passes even when elapsedRealtime is still small.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    private MutiClickInUtil() {
    }

    /**
     * True when the previous tap that got through was less than a second ago; otherwise this tap is
     * remembered and false is returned.
     */
    public static synchronized boolean isFastClick() {
        // elapsedRealtime is not moved by changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Blocked taps don't reset the timer. All buttons share this one clock.
        lastClickTime = now;
        return false;
    }
}
