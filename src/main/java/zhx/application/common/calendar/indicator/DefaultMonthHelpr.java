/*
 * Adds one flag to the single-select helper, which DefaultMonthView reads to outline rather than
 * fill the selected cell.
 */
package zhx.application.common.calendar.indicator;

import android.app.Activity;

import zhx.application.bean.calendar.CalendarModel;

public class DefaultMonthHelpr extends BaseSelectHelper {

    /**
     * False by default, giving a filled selection with white text.
     */
    private boolean isBackgroundStoke = false;

    public DefaultMonthHelpr(Activity activity, CalendarModel startDate, CalendarModel endDate) {
        super(activity, startDate, endDate);
    }

    public void setBackgroundStoke(boolean backgroundStoke) {
        isBackgroundStoke = backgroundStoke;
    }

    public boolean isBackgroundStoke() {
        return isBackgroundStoke;
    }
}
