/*
 * Draws one month of a single-date calendar and turns clicks into a selection. onDrawText sorts
 * each cell by selectability, holiday status, whether it equals the helper's selected day, and
 * weekend, and calls one abstract draw hook. It then calls a price hook for selectable days when
 * price data exists; subclasses do the painting. onClick stores a selectable day of this view's
 * month and year as the helper's selection and redraws.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;

import zhx.application.bean.calendar.CalendarModel;

public abstract class BaseSelectMonthView<T extends BaseSelectHelper> extends BaseAirCalendarView<T> {

    public BaseSelectMonthView(Context context) {
        super(context);
    }

    public BaseSelectMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSelectMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDrawText(Canvas canvas, CalendarModel calendar, int x, int y, int currY) {
        // Computed once up front so onDrawLowerText can colour the price of the selected cell as
        // well.
        boolean isSelect = helper.getmSelectCalendar() != null && calendar.equals(helper.getmSelectCalendar());
        if (helper.isCanSelectDate(calendar)) {
            // Holidays take priority over weekend styling and have their own selected and normal
            // hooks.
            if (helper.isHoliday(calendar)) {
                if (helper.getmSelectCalendar() != null && calendar.equals(helper.getmSelectCalendar())) {
                    onDrawSelectHolidayText(canvas, calendar, x, y, currY);
                } else {
                    onDrawNormalHolidayText(canvas, calendar, x, y, currY);
                }
            } else {
                if (isSelect) {
                    onDrawSelectText(canvas, calendar, x, y, currY);
                } else {
                    if (calendar.isWeekend()) {
                        onDrawWeekEndText(canvas, calendar, x, y, currY);
                    } else {
                        onDrawNormalText(canvas, calendar, x, y, currY);
                    }
                }
            }
            // Prices are drawn only for selectable days, and only after the day text has been
            // drawn.
            Map<String, Object> lowerPriceInfo = helper.getLowerPriceInfo();
            if (lowerPriceInfo != null) {
                onDrawLowerText(canvas, calendar, lowerPriceInfo, x, y, currY, isSelect);
            }
        } else {
            // Rejected days still split into holiday and ordinary hooks; neither kind gets a
            // price.
            if (helper.isHoliday(calendar)) {
                onDrawUnSelectHolidayText(canvas, calendar, x, y, currY);
            } else {
                onDrawUnSelectText(canvas, calendar, x, y, currY);
            }
        }
    }

    @Override
    public void onClick(View view) {
        CalendarModel calendar = getIndex();
        if (calendar == null) {
            return;
        }
        if (!helper.isCanSelectDate(calendar)) {
            return;
        }
        // Days from another month or year are ignored. setmSelectCalendar also fires the helper's
        // listener; invalidate redraws only this view, and other views sharing the helper show the
        // change on their next draw.
        if (calendar.getMonth() == month && calendar.getYear() == year) {
            helper.setmSelectCalendar(calendar);
            invalidate();
        }
    }

    protected abstract void onDrawUnSelectText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawUnSelectHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawLowerText(Canvas canvas, CalendarModel calendar, Map<String, Object> lowerPriceInfo, int x, int y, int currY, boolean isSelect);

    protected abstract void onDrawNormalText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawWeekEndText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawSelectText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawNormalHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);

    protected abstract void onDrawSelectHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int currY);
}
