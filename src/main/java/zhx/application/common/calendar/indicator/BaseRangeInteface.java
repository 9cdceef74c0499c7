package zhx.application.common.calendar.indicator;

import zhx.application.bean.calendar.CalendarModel;

/**
 * What a range calendar asks its helper: whether a day lies in the chosen range.
 */
public interface BaseRangeInteface {

    boolean isRangeDate(CalendarModel calendarModel);

    /** A listener told of the chosen range by its start and end (end null while only the start is set). */
    interface OnRangeDateChangedListeners extends RangeDateChangedListeners {
        void onRangeDatesChanged(CalendarModel startCalendarModel, CalendarModel endCalendarModel);

        /**
         * Routes the base listener's method to onRangeDatesChanged, so an implementer writes only
         * onRangeDatesChanged.
         */
        @Override
        default void onRangeDateChanged(CalendarModel startCalendarModel, CalendarModel endCalendarModel) {
            onRangeDatesChanged(startCalendarModel, endCalendarModel);
        }
    }
}
