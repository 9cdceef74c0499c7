package zhx.application.common.calendar.indicator;

import zhx.application.bean.calendar.CalendarModel;

/**
 * The selected day of a single-date calendar; setmSelectCalendar tells the listener,
 * setSelectCalendar does not.
 */
public interface BaseSelectInteface {

    CalendarModel getmSelectCalendar();

    void setmSelectCalendar(CalendarModel mSelectCalendar);

    /**
     * Use this, not setmSelectCalendar, when the caller already knows of the change, so the
     * listener is not called again.
     */
    void setSelectCalendar(CalendarModel mSelectCalendar);

    /** A listener told of the newly selected day. */
    interface OnSelectDateChangedListeners extends SelectDateChangedListeners {
    }
}
