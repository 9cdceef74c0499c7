package zhx.application.common.calendar.indicator;

import zhx.application.bean.calendar.CalendarModel;

/**
 * Told when the selected day of a single-date calendar changes (null when it is cleared).
 */
public interface SelectDateChangedListeners {
    void onSelectDateChanged(CalendarModel selectDate);
}
