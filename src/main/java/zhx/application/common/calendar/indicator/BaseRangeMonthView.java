/*
 * Draws one month of a date-range calendar and turns clicks into range picks. onDrawText sorts
 * each day cell by the helper's answers (selectable, holiday, in range, equal to the range start
 * or end, weekend) and calls exactly one abstract draw hook. It then calls a price hook when the
 * helper has price data; subclasses do all the painting. onClick hands a selectable day of this
 * view's own month and year to helper.setRangeCalendar and redraws, so the next onDrawText pass
 * reads the updated start and end from the same helper.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;

import zhx.application.bean.calendar.CalendarModel;

public abstract class BaseRangeMonthView<T extends BaseRangeHelper> extends BaseAirCalendarView<T> {


    public BaseRangeMonthView(Context context) {
        super(context);
    }

    public BaseRangeMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRangeMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDrawText(Canvas canvas, CalendarModel calendar, int x, int y, int currY) {
        // Days the helper rejects skip every range check and the price line, and go straight to
        // onDrawUnSelectText.
        if (helper.isCanSelectDate(calendar)) {
            if (helper.isHoliday(calendar)) {
                // Inside the range, start and end are tested in turn. A day that is both, as when
                // start and end are the same day, gets the combined go-and-back hook, while days
                // strictly between them get the plain range hook.
                if (helper.isRangeDate(calendar)) {
                    if (helper.getRangeStartCalendar().equals(calendar)) {
                        if (helper.getRangeEndCalendar().equals(calendar)) {
                            onDrawGoAndBackHolidayText(canvas, calendar, x, y, currY);
                        } else {
                            onDrawGoHolidayText(canvas, calendar, x, y, currY);
                        }
                    } else if (helper.getRangeEndCalendar().equals(calendar)) {
                        onDrawBackHolidayText(canvas, calendar, x, y, currY);
                    } else {
                        onDrawRangeHolidayDate(canvas, calendar, x, y, currY);
                    }
                } else if (helper.getRangeStartCalendar() != null && helper.getRangeStartCalendar().equals(calendar)) {
                    onDrawGoHolidayText(canvas, calendar, x, y, currY);
                } else {
                    onDrawNormalHolidayText(canvas, calendar, x, y, currY);
                }
            } else {
                if (helper.isRangeDate(calendar)) {
                    if (helper.getRangeStartCalendar().equals(calendar)) {
                        if (helper.getRangeEndCalendar().equals(calendar)) {
                            onDrawGoAndBackText(canvas, calendar, x, y, currY);
                        } else {
                            onDrawGoText(canvas, calendar, x, y, currY);
                        }
                    } else if (helper.getRangeEndCalendar().equals(calendar)) {
                        onDrawBackText(canvas, calendar, x, y, currY);
                    } else {
                        // Weekend styling is chosen only for non-holiday days; the holiday branch
                        // above never looks at isWeekend.
                        if (calendar.isWeekend()) {
                            onDrawRangeWeekEndDate(canvas, calendar, x, y, currY);
                        } else {
                            onDrawRangeDate(canvas, calendar, x, y, currY);
                        }
                    }
                } else {
                    if (helper.getRangeStartCalendar() != null && helper.getRangeStartCalendar().equals(calendar)) {
                        onDrawGoText(canvas, calendar, x, y, currY);
                    } else {
                        if (calendar.isWeekend()) {
                            onDrawWeekEndText(canvas, calendar, x, y, currY);
                        } else {
                            onDrawNormalText(canvas, calendar, x, y, currY);
                        }
                    }
                }
            }
            // Start and end cells count as selected whether or not they are holidays, and each is
            // null-checked on its own, so a set start with a null end throws nothing.
            boolean isSelect = (helper.getRangeStartCalendar() != null && calendar.equals(helper.getRangeStartCalendar()))
                    || (helper.getRangeEndCalendar() != null && calendar.equals(helper.getRangeEndCalendar()));
            // Passed to onDrawLowerText as the price colour: white on a start or end cell, black
            // on any other.
            int weekEndColor = isSelect ? Color.WHITE : Color.BLACK;
            Map<String, Object> lowerPriceInfo = helper.getLowerPriceInfo();
            // No price hook runs while the helper has no price map.
            if (lowerPriceInfo != null) {
                onDrawLowerText(weekEndColor, canvas, calendar, lowerPriceInfo, x, y, currY);
            }
        } else {
            onDrawUnSelectText(canvas, calendar, x, y, currY);
        }
    }

    @Override
    public void onClick(View view) {
        // getIndex supplies the clicked day; null ends the click with no change.
        CalendarModel calendar = getIndex();
        if (calendar == null) {
            return;
        }
        if (!helper.isCanSelectDate(calendar)) {
            return;
        }
        // Days whose month or year differ from this view's month and year fields are ignored, so
        // only this month's own cells change the range.
        if (calendar.getMonth() == month && calendar.getYear() == year) {
            // setRangeCalendar decides how the day updates start and end; invalidate then makes
            // onDrawText run again for this view.
            helper.setRangeCalendar(calendar);
            invalidate();
        }
    }

    /**
     * The hooks below get the canvas, the day and x, y, currY exactly as onDrawText received them.
     * Go, Back and GoAndBack are used for the range start, the end, and both. Each Holiday variant
     * is used only for days helper.isHoliday accepts.
     */
    protected abstract void onDrawBackText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawGoText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawGoAndBackText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawLowerText(int weekEndColor, Canvas canvas, CalendarModel calendar, Map<String, Object> lowerPriceInfo, int x, int y, int currY);

    /**
     * Covers every day isCanSelectDate rejects, holidays included.
     */
    protected abstract void onDrawUnSelectText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawRangeWeekEndDate(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawWeekEndText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawGoAndBackHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawGoHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawBackHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawRangeHolidayDate(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawRangeDate(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawNormalHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawNormalText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);
}
