/*
 * Keeps one selected day on top of BaseHelpr's date bounds and tells an optional listener when it
 * changes through setmSelectCalendar.
 */
package zhx.application.common.calendar.indicator;

import android.app.Activity;

import zhx.application.bean.calendar.CalendarModel;

public class BaseSelectHelper extends BaseHelpr implements BaseSelectInteface {

    protected CalendarModel mSelectCalendar;
    private SelectDateChangedListeners selectDateChangedListeners;

    public BaseSelectHelper(Activity activity, CalendarModel startDate, CalendarModel endDate) {
        super(activity, startDate, endDate);
    }

    @Override
    public CalendarModel getmSelectCalendar() {
        return mSelectCalendar;
    }

    /**
     * Stores the day, null included, then notifies the listener if one is set.
     */
    @Override
    public void setmSelectCalendar(CalendarModel mSelectCalendar) {
        this.mSelectCalendar = mSelectCalendar;
        if (selectDateChangedListeners != null) {
            selectDateChangedListeners.onSelectDateChanged(mSelectCalendar);
        }
    }

    /**
     * Same store, without the listener call.
     */
    @Override
    public void setSelectCalendar(CalendarModel mSelectCalendar) {
        this.mSelectCalendar = mSelectCalendar;
    }

    /**
     * Only one listener is held; a later call replaces it, and null turns notifications off.
     */
    public void setOnSelectDateChangedListeners(SelectDateChangedListeners selectDateChangedListeners) {
        this.selectDateChangedListeners = selectDateChangedListeners;
    }
}
