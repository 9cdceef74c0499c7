/*
 * Paints the cells for the single-date month view. Day numbers use mTextPaint, or mHolidayPaint on
 * holiday hooks, and holiday days may add a label from the "sign" entry of helper.getHoliday.
 * Selected cells get a selectBackColor background: filled with white text, or outlined with black
 * text when the helper's background-stroke flag is set. Days that cannot be picked are drawn grey,
 * and prices come from lowerPriceInfo keyed by calendar.toPrice().
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Map;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.util.DisplayUtil;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

public class DefaultMonthView extends BaseSelectMonthView<DefaultMonthHelpr> {

    public DefaultMonthView(Context context) {
        super(context);
    }

    public DefaultMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDrawNormalText(Canvas canvas, CalendarModel calendar, int x, int y, int currY) {
        // Today is marked only by text coloured selectBackColor, with no background.
        if (calendar.isCurrentDay()) {
            drawDayText(canvas, mTextPaint, selectBackColor, getHelper().getCalendarDateString(calendar), x, y);
        } else {
            drawDayText(canvas, mTextPaint, Color.BLACK, getHelper().getCalendarDateString(calendar), x, y);
        }
    }

    @Override
    protected void onDrawLowerText(Canvas canvas, CalendarModel calendar, Map<String, Object> lowerPriceInfo, int x, int y, int currY, boolean isSelect) {
        // The price map is keyed by the day's toPrice string, and each value found is itself a map
        // read for its "price" and "type" entries.
        String calendarDate = calendar.toPrice();
        if (lowerPriceInfo.containsKey(calendarDate)) {
            Map<String, Object> calendarPriceInfo = (Map<String, Object>) lowerPriceInfo.get(calendarDate);
            int holidayHeight = getDayTextHeight(calendarDate);
            // A selected cell with a fill gives white; an outlined selected cell or any unselected
            // cell gives black. For example, isSelect true with the flag off yields white.
            int weekEndColor = (isSelect && !helper.isBackgroundStoke()) ? Color.WHITE : Color.BLACK;
            // An empty price draws nothing; a price of 560 becomes the string_rmb text followed by
            // 560.
            if (calendarPriceInfo != null && !TextUtils.isEmpty(MapUtils.getObject(calendarPriceInfo.get("price")))) {
                String perPrice = getContext().getString(R.string.string_rmb) + MapUtils.getObject(calendarPriceInfo.get("price"));
                int priceColor = weekEndColor;
                // Type "1" turns the price holidayColor, but only on unselected cells; a selected
                // cell keeps weekEndColor.
                if ("1".equals(MapUtils.getObject(calendarPriceInfo.get("type"))) && !isSelect) {
                    priceColor = holidayColor;
                }
                drawPrice(canvas, mWeekEndTagPaint, perPrice, priceColor, x, y, holidayHeight);
            }
        }
    }

    @Override
    protected void onDrawWeekEndText(Canvas canvas, CalendarModel calendar, int x, int y, int currY) {
        drawDayText(canvas, mTextPaint, Color.BLACK, getHelper().getCalendarDateString(calendar), x, y);
    }

    @Override
    protected void onDrawSelectText(Canvas canvas, CalendarModel calendar, int x, int y, int currY) {
        // mTextPaint is switched to a 1dp stroke only for the outlined style. It is reset to FILL
        // right after the background because the same paint then draws the day text, which would
        // otherwise come out outlined.
        if (helper.isBackgroundStoke()) {
            mTextPaint.setStyle(Paint.Style.STROKE);
            mTextPaint.setStrokeWidth(DisplayUtil.dp2px(1.0F));
        }
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        mTextPaint.setStyle(Paint.Style.FILL);
        int weekEndColor = helper.isBackgroundStoke() ? Color.BLACK : Color.WHITE;
        drawDayText(canvas, mTextPaint, weekEndColor, getHelper().getCalendarDateString(calendar), x, y);
    }

    @Override
    protected void onDrawNormalHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int currY) {
        Map<String, Object> calendarMap = helper.getHoliday(calendar);
        drawDayText(canvas, mHolidayPaint, Color.BLACK, getHelper().getCalendarDateString(calendarMap, calendar), x, y);
        // The label is drawn, in holidayColor, only when sign is non-empty.
        String sign = MapUtils.getObject(calendarMap.get("sign"));
        if (!TextUtils.isEmpty(sign)) {
            drawRangeBackString(canvas, mWeekEndTagPaint, sign, holidayColor, x, y);
        }
    }

    @Override
    protected void onDrawSelectHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int currY) {
        if (helper.isBackgroundStoke()) {
            mTextPaint.setStyle(Paint.Style.STROKE);
            mTextPaint.setStrokeWidth(DisplayUtil.dp2px(1.0F));
        }
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        mTextPaint.setStyle(Paint.Style.FILL);
        // The sign label uses the same white or black as the day number here, not holidayColor.
        int weekEndColor = helper.isBackgroundStoke() ? Color.BLACK : Color.WHITE;
        Map<String, Object> calendarMap = helper.getHoliday(calendar);
        drawDayText(canvas, mHolidayPaint, weekEndColor, getHelper().getCalendarDateString(calendarMap, calendar), x, y);
        String sign = MapUtils.getObject(calendarMap.get("sign"));
        if (!TextUtils.isEmpty(sign)) {
            drawRangeBackString(canvas, mWeekEndTagPaint, sign, weekEndColor, x, y);
        }
    }

    @Override
    protected void onDrawUnSelectText(Canvas canvas, CalendarModel calendar, int x, int y, int currY) {
        // Everything on a rejected day, label included, is grey.
        drawDayText(canvas, mTextPaint, Color.GRAY, getHelper().getCalendarDateString(calendar), x, y);
        if (getHelper().isHoliday(calendar)) {
            Map<String, Object> calendarMap = helper.getHoliday(calendar);
            String sign = MapUtils.getObject(calendarMap.get("sign"));
            if (!TextUtils.isEmpty(sign)) {
                drawRangeBackString(canvas, mWeekEndTagPaint, sign, Color.GRAY, x, y);
            }
        }
    }

    @Override
    protected void onDrawUnSelectHolidayText(Canvas canvas, CalendarModel calendar, int x, int y, int currY) {
        Map<String, Object> calendarMap = helper.getHoliday(calendar);
        // Same as onDrawUnSelectText, except the day number uses mHolidayPaint and the holiday
        // overload of getCalendarDateString.
        drawDayText(canvas, mHolidayPaint, Color.GRAY, getHelper().getCalendarDateString(calendarMap, calendar), x, y);
        if (getHelper().isHoliday(calendar)) {
            String sign = MapUtils.getObject(calendarMap.get("sign"));
            if (!TextUtils.isEmpty(sign)) {
                drawRangeBackString(canvas, mWeekEndTagPaint, sign, Color.GRAY, x, y);
            }
        }
    }
}
