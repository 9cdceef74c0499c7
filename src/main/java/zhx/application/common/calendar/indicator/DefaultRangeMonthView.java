/*
 * Draws one month of calendar day cells for picking a date range. Each cell is painted by the hook
 * that matches its state: a day inside the range, the start ("go") day, the end ("back") day, a
 * day that is both, a holiday version of each, an ordinary day, a weekend day or a day that cannot
 * be picked, plus an optional price line under the day. Range and selection backgrounds are
 * painted before the day text so the text stays on top. Date strings, holiday data and the labels
 * for start and end come from the shared helper.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import java.util.Map;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

public class DefaultRangeMonthView extends BaseRangeMonthView<BaseRangeHelper> {

    /**
     * Fill color for days between the start and end dates; it is zero until initParams has run.
     */
    private int rangeColor;

    public DefaultRangeMonthView(Context context) {
        super(context);
    }

    public DefaultRangeMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultRangeMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDrawLowerText(int textColor, Canvas canvas, CalendarModel date, Map<String, Object> prices, int x, int y, int lastY) {
        // Prices are keyed by the string form of date.toPrice(), so a date with no entry, or a
        // null entry, gets no price line.
        String s = String.valueOf(date.toPrice());

        if (prices.containsKey(s)) {
            int textHeight = getDayTextHeight(s);
            Map priceMap = (Map) prices.get(s);
            if (null != priceMap) {
                String price = MapUtils.getObject(priceMap.get("price"));
                // A missing or empty price value means nothing is drawn under the day, not a bare
                // currency sign.
                if (TextUtils.isEmpty(price)) {
                    return;
                }

                // The price is shown with the currency string resource placed in front of it.
                price = getContext().getString(R.string.string_rmb) + price;

                // A "type" of "1" draws the price in holidayColor. Any other value, or no value,
                // keeps the caller's textColor.
                int color = "1".equals(MapUtils.getObject(priceMap.get("type"))) ? holidayColor : textColor;

                drawPrice(canvas, mWeekEndTagPaint, price, color, x, y, textHeight);
            }
        }
    }

    @Override
    public void initParams(Context context) {
        super.initParams(context);
        // Runs after the base setup and loads the color_blue_light resource into rangeColor for
        // every range background drawn later.
        rangeColor = ContextCompat.getColor(context, R.color.color_blue_light);
    }

    @Override
    protected void onDrawRangeWeekEndDate(Canvas canvas, CalendarModel date, int x, int y, int lastY) {

        // The range fill is drawn only while the helper reports that the range is shown, and
        // always before the text, because later canvas draws cover earlier ones.
        if (helper.isShowRange()) {
            drawRangeBackGround(canvas, mTextPaint, rangeColor, x, y);
        }

        String dayString = getHelper().getCalendarDateString(date);
        drawDayText(canvas, mTextPaint, Color.BLACK, dayString, x, y);
    }

    @Override
    protected void onDrawRangeHolidayDate(Canvas canvas, CalendarModel date, int x, int y, int lastY) {

        if (helper.isShowRange()) {
            drawRangeBackGround(canvas, mTextPaint, rangeColor, x, y);
        }

        // Holiday cells use the holiday map to build their date string, so holiday text can differ
        // from the plain day number.
        Map<String, Object> holiday = ((BaseRangeHelper) helper).getHoliday(date);
        String dayString = ((BaseRangeHelper) getHelper()).getCalendarDateString(holiday, date);
        // The day text uses the holiday paint in selectBackColor, which sets it apart from plain
        // in-range days drawn in black.
        drawDayText(canvas, mHolidayPaint, selectBackColor, dayString, x, y);
        // The holiday's "sign" tag is drawn in holidayColor only when it is non-empty.
        String sign = MapUtils.getObject(holiday.get("sign"));
        if (!TextUtils.isEmpty(sign)) {
            drawRangeBackString(canvas, mWeekEndTagPaint, sign, holidayColor, x, y);
        }
    }

    /***
     * 绘制区间内的日期
     */
    @Override
    protected void onDrawRangeDate(Canvas canvas, CalendarModel date, int x, int y, int lastY) {

        if (helper.isShowRange()) {
            drawRangeBackGround(canvas, mTextPaint, rangeColor, x, y);
        }

        String s = getHelper().getCalendarDateString(date);
        drawDayText(canvas, mTextPaint, Color.BLACK, s, x, y);
    }


    @Override
    protected void onDrawGoText(Canvas canvas, CalendarModel date, int x, int y, int lastY) {
        // Range label 0 marks the start day: white text drawn over the select background.
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        String dateString = getHelper().getCalendarDateString(date);
        drawDayText(canvas, mTextPaint, Color.WHITE, dateString, x, y);
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(0), Color.WHITE, x, y);
    }

    @Override
    protected void onDrawGoHolidayText(Canvas canvas, CalendarModel date, int x, int y, int lastY) {
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        Map<String, Object> holiday = ((BaseRangeHelper) helper).getHoliday(date);
        String dayString = ((BaseRangeHelper) getHelper()).getCalendarDateString(holiday, date);
        drawDayText(canvas, mHolidayPaint, Color.WHITE, dayString, x, y);
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(0), Color.WHITE, x, y);
    }

    @Override
    protected void onDrawBackText(Canvas canvas, CalendarModel date, int x, int y, int lastY) {
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        String dateString = getHelper().getCalendarDateString(date);
        drawDayText(canvas, mTextPaint, Color.WHITE, dateString, x, y);
        // Range label 1 marks the end day, drawn the same way as the start day.
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(1), Color.WHITE, x, y);
    }

    @Override
    protected void onDrawBackHolidayText(Canvas canvas, CalendarModel date, int x, int y, int lastY) {
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        Map<String, Object> holiday = ((BaseRangeHelper) helper).getHoliday(date);
        String dayString = ((BaseRangeHelper) getHelper()).getCalendarDateString(holiday, date);
        drawDayText(canvas, mHolidayPaint, Color.WHITE, dayString, x, y);
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(1), Color.WHITE, x, y);
    }

    @Override
    protected void onDrawGoAndBackHolidayText(Canvas canvas, CalendarModel date, int x, int y, int lastY) {
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        Map<String, Object> holiday = ((BaseRangeHelper) helper).getHoliday(date);
        String dayString = ((BaseRangeHelper) getHelper()).getCalendarDateString(holiday, date);
        drawDayText(canvas, mHolidayPaint, Color.WHITE, dayString, x, y);
        // Range label 2 is used when one day is both the start and the end of the range.
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(2), Color.WHITE, x, y);
    }

    @Override
    protected void onDrawGoAndBackText(Canvas canvas, CalendarModel date, int x, int y, int lastY) {
        drawSelectBackGround(canvas, mTextPaint, selectBackColor, x, y);
        String dateString = getHelper().getCalendarDateString(date);
        drawDayText(canvas, mTextPaint, Color.WHITE, dateString, x, y);
        drawRangeBackString(canvas, mWeekEndTagPaint, helper.getRangeString(2), Color.WHITE, x, y);
    }

    @Override
    protected void onDrawNormalText(Canvas canvas, CalendarModel date, int x, int y, int lastY) {
        // Today is the only ordinary day drawn in selectBackColor. Every other ordinary day is
        // drawn in black.
        if (date.isCurrentDay()) {
            String dateString = getHelper().getCalendarDateString(date);
            drawDayText(canvas, mTextPaint, selectBackColor, dateString, x, y);
        } else {
            String dateString = getHelper().getCalendarDateString(date);
            drawDayText(canvas, mTextPaint, Color.BLACK, dateString, x, y);
        }
    }

    @Override
    protected void onDrawWeekEndText(Canvas canvas, CalendarModel date, int x, int y, int lastY) {
        // Weekend days inside this view get the same black text as ordinary days and no tag.
        String dateString = getHelper().getCalendarDateString(date);
        drawDayText(canvas, mTextPaint, Color.BLACK, dateString, x, y);
    }

    @Override
    protected void onDrawNormalHolidayText(Canvas canvas, CalendarModel date, int x, int y, int lastY) {
        Map<String, Object> holiday = ((BaseRangeHelper) helper).getHoliday(date);
        String dayString = ((BaseRangeHelper) getHelper()).getCalendarDateString(holiday, date);
        drawDayText(canvas, mHolidayPaint, Color.BLACK, dayString, x, y);
        String sign = MapUtils.getObject(holiday.get("sign"));
        if (!TextUtils.isEmpty(sign)) {
            drawRangeBackString(canvas, mWeekEndTagPaint, sign, holidayColor, x, y);
        }
    }

    @Override
    protected void onDrawUnSelectText(Canvas canvas, CalendarModel date, int x, int y, int lastY) {
        String dateString = getHelper().getCalendarDateString(date);
        // A day that cannot be picked is drawn in gray, and so is any holiday sign it carries, so
        // it reads as disabled.
        drawDayText(canvas, mTextPaint, Color.GRAY, dateString, x, y);

        if (getHelper().isHoliday(date)) {
            Map<String, Object> holiday = ((BaseRangeHelper) helper).getHoliday(date);
            String sign = MapUtils.getObject(holiday.get("sign"));
            if (!TextUtils.isEmpty(sign)) {
                drawRangeBackString(canvas, mWeekEndTagPaint, sign, Color.GRAY, x, y);
            }
        }
    }
}
