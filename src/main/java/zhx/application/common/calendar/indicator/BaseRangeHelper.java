/*
 * Adds date-range selection to the shared calendar helper. Taps fed to setRangeCalendar either
 * start a new range or close the open one, and each change is reported to the listener. Views ask
 * isRangeDate whether a cell lies inside the chosen range.
 */
package zhx.application.common.calendar.indicator;

import android.app.Activity;

import zhx.application.bean.calendar.CalendarModel;

public class BaseRangeHelper extends BaseHelpr implements BaseRangeInteface {

    protected CalendarModel rangeStartCalendar;
    protected CalendarModel rangeEndCalendar;
    protected RangeDateChangedListeners rangeDateChangedListeners;
    /**
     * Only stored and returned here; views decide what it changes.
     */
    private boolean showRange;

    public BaseRangeHelper(Activity context, CalendarModel maxDate, CalendarModel minDate) {
        super(context, maxDate, minDate);
    }

    public BaseRangeHelper(Activity context, CalendarModel maxDate, CalendarModel minDate, boolean showRange) {
        super(context, maxDate, minDate);
        this.showRange = showRange;
    }

    @Override
    public boolean isRangeDate(CalendarModel calendarModel) {
        // With no start or no end set, no date is inside the range.
        if (rangeStartCalendar == null) {
            return false;
        }
        if (rangeEndCalendar == null) {
            return false;
        }
        int date = calendarModel.toInt();
        // Both ends are inclusive, compared by toInt().
        if (rangeStartCalendar.toInt() <= date && date <= rangeEndCalendar.toInt()) {
            return true;
        }
        return false;
    }

    public boolean isShowRange() {
        return showRange;
    }

    public void setShowRange(boolean showRange) {
        this.showRange = showRange;
    }

    public void setOnRangeDateChangedListeners(RangeDateChangedListeners rangeDateChangedListeners) {
        this.rangeDateChangedListeners = rangeDateChangedListeners;
    }

    public CalendarModel getRangeStartCalendar() {
        return rangeStartCalendar;
    }

    public CalendarModel getRangeEndCalendar() {
        return rangeEndCalendar;
    }

    public void setRangeCalendar(CalendarModel date) {
        //第一次
        if (rangeStartCalendar == null) {
            rangeStartCalendar = date;
            rangeEndCalendar = null;
            if (rangeDateChangedListeners != null) {
                rangeDateChangedListeners.onRangeDateChanged(date, null);
            }
            return;
        }
        // 起始日期前
        if (date.toInt() < rangeStartCalendar.toInt()) {
            rangeStartCalendar = date;
            rangeEndCalendar = null;
            if (rangeDateChangedListeners != null) {
                rangeDateChangedListeners.onRangeDateChanged(date, null);
            }
            return;
        }
        //区间已选完 重新开始选择
        if (rangeEndCalendar != null) {
            rangeStartCalendar = date;
            rangeEndCalendar = null;
            if (rangeDateChangedListeners != null) {
                rangeDateChangedListeners.onRangeDateChanged(date, null);
            }
            return;
        }
        //存在第一次点击 则有可能是第二次点击 第二次起始日期之后
        rangeEndCalendar = date;
        if (rangeDateChangedListeners != null) {
            rangeDateChangedListeners.onRangeDateChanged(rangeStartCalendar, rangeEndCalendar);
        }
    }

    /**
     * Direct setters skip the listener and perform no ordering checks.
     */
    public void setRangeStartCalendar(CalendarModel rangeStartCalendar) {
        this.rangeStartCalendar = rangeStartCalendar;
    }

    public void setRangeEndCalendar(CalendarModel rangeEndCalendar) {
        this.rangeEndCalendar = rangeEndCalendar;
    }
}
