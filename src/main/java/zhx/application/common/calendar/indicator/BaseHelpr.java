/*
 * Holds everything the calendar views share: cell sizes derived from the screen width, today's
 * date, the selectable date bounds, the holiday table and the labels for cells. Views read cell
 * width, height, offset and padding from it to lay out and hit-test the grid. Holiday lookups key
 * the holiday map by calendarModel.toHoliday(). Selection checks combine the min/max bounds with a
 * string of dates that cannot be selected.
 */
package zhx.application.common.calendar.indicator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.common.calendar.indicator.dbdata.DbUtils;
import zhx.application.global.MyApplication;
import zhx.application.util.AppUtil;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

public class BaseHelpr {
    protected Context context;
    /**
     * Gap in pixels between cells; both real item width and real item height add it once.
     */
    protected int offset = 5;//各个view之间的间距
    protected int padding;//背景偏移像素
    protected CalendarModel maxDate;
    protected CalendarModel minDate;
    protected CalendarModel mCurrentDate;
    /**
     * Loaded from DbUtils.getHoliday() and replaced by an empty map on first use if that returned
     * null; values are maps read for "holiday" and "sign".
     */
    protected Map<String, Object> holidays;
    protected int screen_width;
    protected int itemHeight;
    protected int itemWidth;
    protected Map<String, Object> lowerPriceInfo;//最低价信息
    /**
     * Matched by substring against each date's toPrice() text; an empty string blocks nothing.
     */
    protected String unSelectDateInfo = "";//不可选日期
    private String goString;
    private String backString;
    private String goAndBackString;

    public BaseHelpr(Activity context, CalendarModel maxDate, CalendarModel minDate) {
        this.context = context;
        mCurrentDate = new CalendarModel();
        Date date = new Date();
        mCurrentDate.setYear(CalendarUtils.getDate("yyyy", date));
        mCurrentDate.setMonth(CalendarUtils.getDate("MM", date));
        mCurrentDate.setDay(CalendarUtils.getDate("dd", date));
        mCurrentDate.setCurrentDay(true);
        screen_width = AppUtil.getWindowWidth(context);
        // Eight gaps across seven cells. For example, a 1080 px screen with offset 5 gives (1080 -
        // 40) / 7 = 148 px width and 1040 / 5 = 208 px height. setOffset later does not recompute
        // these sizes.
        itemWidth = (screen_width - offset*8) / 7;
        itemHeight = (screen_width - offset*8) / 5;
        this.maxDate = maxDate;
        this.minDate = minDate;
        holidays = DbUtils.getHoliday();
        padding = 7;
        goString=context.getString(R.string.go_ticket);
        backString=context.getString(R.string.back_ticket);
        goAndBackString=context.getString(R.string.go_back_string);
    }

    //获取日历相关日期形式的字符串
    public String getCalendarDateString(Map<String, Object> map, CalendarModel calendarModel) {
        // Priority order: the today label first, then a holiday name from the map, then the plain
        // day number.
        if (calendarModel.toInt() == mCurrentDate.toInt()) {
            return context.getString(R.string.string_today);
        }
        if (map != null) {
            String holiday = MapUtils.getObject(map.get("holiday"));
            if (!TextUtils.isEmpty(holiday)) {
                return holiday;
            }
        }
        return String.valueOf(calendarModel.getDay());
    }

    //获取日历相关日期形式的字符串
    public String getCalendarDateString(CalendarModel calendarModel) {
        if (calendarModel.toInt() == mCurrentDate.toInt()) {
            return context.getString(R.string.string_today);
        }
        return String.valueOf(calendarModel.getDay());
    }

    public float getFontLength(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.width();
    }

    public float getFontHeight(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    public Rect getFontRect(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect;
    }

    public boolean isHoliday(CalendarModel calendarModel) {
        // Any exception during the lookup, including a bad key conversion, is reported as not a
        // holiday.
        try {
            if (calendarModel != null) {
                Map<String, Object> map = getHolidays();
                if (map.containsKey(MapUtils.getObject(calendarModel.toHoliday()))) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private Map<String, Object> getHolidays() {
        if (holidays == null) {
            holidays = new HashMap<>();
        }
        return holidays;
    }

    public Map<String, Object> getHoliday(CalendarModel calendarModel) {
        if (isHoliday(calendarModel)) {
            // The unchecked cast assumes each holiday value is itself a map; a non-holiday date
            // gets a fresh empty map.
            return (Map<String, Object>) holidays.get(calendarModel.toHoliday());
        }
        return new HashMap<>();
    }

    public String getTalkBackString(CalendarModel calendarModel) {
        if (isHoliday(calendarModel)) {
            Map<String, Object> hoilyMap = (Map<String, Object>) holidays.get(calendarModel.toHoliday());
            // The spoken text is the date's talk-back form followed by the holiday name and its
            // sign.
            return calendarModel.toTalkBack() + "  " + MapUtils.getObject(hoilyMap.get("holiday")) + " "
                    + MapUtils.getObject(hoilyMap.get("sign"));
        } else {
            return calendarModel.toTalkBack();
        }
    }

    public int getItemReadlHeight() {
        return itemHeight + offset;
    }

    public CalendarModel getmCurrentDate() {
        return mCurrentDate;
    }

    public CalendarModel getMaxDate() {
        return maxDate;
    }

    public CalendarModel getMinDate() {
        return minDate;
    }

    public String getHolidayString(CalendarModel calendarModel) {
        // Uses the model's own current-day flag instead of comparing against mCurrentDate.
        if (calendarModel.isCurrentDay()) {
            return MyApplication.getInstance().getString(R.string.string_today);
        }
        Map<String, Object> hoilyMap = getHoliday(calendarModel);
        if (hoilyMap == null) {
            return String.valueOf(calendarModel.getDay());
        }
        String holiday = MapUtils.getObject(hoilyMap.get("holiday"));
        if (TextUtils.isEmpty(holiday)) {
            return String.valueOf(calendarModel.getDay());
        }
        return holiday;
    }

    public boolean isCanSelectDate(CalendarModel calendarModel) {
        int dateInt = calendarModel.toInt();
        // minDate is selectable and maxDate is not, because the toInt() values are compared with
        // <= and <. A date inside the bounds is still rejected if its toPrice() text appears
        // anywhere in unSelectDateInfo.
        if ((minDate.toInt() <= dateInt && dateInt < maxDate.toInt())) {
            if (TextUtils.isEmpty(unSelectDateInfo) || !unSelectDateInfo.contains(calendarModel.toPrice())) {
                return true;
            }
        }
        return false;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemRealWidth() {
        return itemWidth + offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public Map<String, Object> getLowerPriceInfo() {
        return lowerPriceInfo;
    }

    public void setLowerPriceInfo(Map<String, Object> lowerPriceInfo) {
        this.lowerPriceInfo = lowerPriceInfo;
    }

    public void setUnSelectDateInfo(String unSelectDateInfo) {
        this.unSelectDateInfo = unSelectDateInfo;
    }

    public String getUnSelectDateInfo() {
        return unSelectDateInfo;
    }

    /**
     * Replaces the three labels loaded from resources in the constructor.
     */
    public void setGoAndBackTag(String goTag,String backTag,String goAndBackTag){
        goString=goTag;
        backString=backTag;
        goAndBackString=goAndBackTag;
    }
    public String getRangeString(int pos){
        // 0 returns the outbound label, 1 the return label, 2 the combined label; any other value
        // returns an empty string.
        switch (pos){
            case 0:
                return goString;
            case 1:
                return backString;
            case 2:
                return goAndBackString;
            default:
                return "";
        }
    }
}
