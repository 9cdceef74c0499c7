package zhx.application.common.calendar.indicator;

import zhx.application.bean.calendar.CalendarModel;

/**
 * Told after each tap of a range calendar: the start and the end (null until the end is chosen).
 */
public interface RangeDateChangedListeners {
    void onRangeDateChanged(CalendarModel startCalendarModel, CalendarModel endCalendarModel);
}
