package zhx.application.common.calendar.indicator.buildins;

import android.content.Context;

/**
 * Screen unit conversion for the indicator views.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /** Converts dp to whole pixels for the screen density of the context, rounded to nearest. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive values: 1.5dp at density 3 is
        // 4.5, which gives 5.
        return (int) (dpValue * density + 0.5);
    }
}
