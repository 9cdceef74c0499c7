/*
 * Builds the list of months a calendar screen shows, each as an int array of year and 1-based
 * month. It also records the selectable bounds and the chosen dates. The simpleMax variants walk
 * month by month from a start month to an end month. The simpleMonth variants take the month list
 * from CalendarUtils and derive the bounds from the current date shifted by whole months.
 */
package zhx.application.bean.calendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.util.DateUtils;

public class DefaultMonthModel implements Serializable {
    /**
     * Each entry is {year, month} with month running 1 to 12.
     */
    public List<int[]> month;
    public CalendarModel max;
    public CalendarModel min;
    public String selectDate;
    public String selectBackDate;

    // 根据最大日期构建日历
    public static DefaultMonthModel simpleMax(String selectDate, CalendarModel max, CalendarModel min) {
        DefaultMonthModel model = new DefaultMonthModel();
        model.selectDate = selectDate;
        model.max = max;
        model.min = min;
        List<int[]> list = new ArrayList<>();
        if (max.getYear() == min.getYear() && max.getMonth() == min.getMonth()) {
            list.add(new int[]{max.getYear(), max.getMonth()});
        } else {
            // The count is inclusive. For example, min 2023-11 and max 2024-02 give (2024-2023)*12
            // + (2-11) + 1 = 4 months: Nov, Dec, Jan, Feb. If max is before min the count is zero
            // or negative and the list stays empty.
            int months = (max.getYear() - min.getYear()) * 12 + (max.getMonth() - min.getMonth()) + 1;
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, min.getYear());
            c.set(Calendar.MONTH, min.getMonth() - 1);
            // Day 1 is set before stepping so that a start on the 31st cannot skip a shorter
            // month. Without it, January 31 plus one month would roll into March.
            c.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < months; i++) {
                list.add(new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1});
                // Setting month 12 is accepted by the lenient Calendar and rolls to January of the
                // next year, so year boundaries need no special case.
                c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
            }
        }

        model.month = list;
        return model;
    }
    public static DefaultMonthModel simpleMax(String selectDate, CalendarModel max, CalendarModel min, CalendarModel toMonthDate) {
        DefaultMonthModel model = new DefaultMonthModel();
        model.selectDate = selectDate;
        model.max = max;
        model.min = min;
        List<int[]> list = new ArrayList<>();
        // The range runs from min to toMonthDate; max is only stored and does not limit the list.
        if (toMonthDate.getYear() == min.getYear() && toMonthDate.getMonth() == min.getMonth()) {
            list.add(new int[]{toMonthDate.getYear(), toMonthDate.getMonth()});
        } else {
            int months = (toMonthDate.getYear() - min.getYear()) * 12 + (toMonthDate.getMonth() - min.getMonth()) + 1;
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, min.getYear());
            c.set(Calendar.MONTH, min.getMonth() - 1);
            c.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < months; i++) {
                list.add(new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1});
                c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
            }
        }

        model.month = list;
        return model;
    }


    public static DefaultMonthModel simpleMax(String selectDate, CalendarModel max, CalendarModel min, CalendarModel toMonthDate, CalendarModel backMonthDate) {
        DefaultMonthModel model = new DefaultMonthModel();
        model.selectDate = selectDate;
        model.max = max;
        model.min = min;
        List<int[]> list = new ArrayList<>();
        // Here the list starts at backMonthDate and ends at toMonthDate, and both min and max are
        // only stored. For example, backMonthDate 2024-01 and toMonthDate 2024-03 give Jan, Feb
        // and Mar.
        if (toMonthDate.getYear() == backMonthDate.getYear() && toMonthDate.getMonth() == backMonthDate.getMonth()) {
            list.add(new int[]{toMonthDate.getYear(), toMonthDate.getMonth()});
        } else {
            int months = (toMonthDate.getYear() - backMonthDate.getYear()) * 12 + (toMonthDate.getMonth() - backMonthDate.getMonth()) + 1;
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, backMonthDate.getYear());
            c.set(Calendar.MONTH, backMonthDate.getMonth() - 1);
            c.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < months; i++) {
                list.add(new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1});
                c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
            }
        }

        model.month = list;
        return model;
    }

    /**
     * @param before 往前推迟 个月
     * @param after  往后推迟 个月
     */
    public static DefaultMonthModel simpleMonth(String selectDate, String requestDate, int before, int after) {
        DefaultMonthModel model = new DefaultMonthModel();
        model.selectDate = selectDate;
        model.month = CalendarUtils.getCalendarList(requestDate, before, after);
        // The bounds are counted from today, not from requestDate. Only the month list uses
        // requestDate.
        String start = DateUtils.getCurrentDateAfterMonth(-before);
        String end = DateUtils.getCurrentDateAfterMonth(after);
        // Expects a dash-separated year-month-day string. Fewer than three parts or non-numeric
        // parts make the parsing below throw.
        String[] s1 = start.split("-");
        String[] s2 = end.split("-");
        CalendarModel c1 = new CalendarModel();
        c1.setYear(Integer.parseInt(s1[0]));
        c1.setMonth(Integer.parseInt(s1[1]));
        c1.setDay(Integer.parseInt(s1[2]));
        model.min = c1;
        CalendarModel c2 = new CalendarModel();
        c2.setYear(Integer.parseInt(s2[0]));
        c2.setMonth(Integer.parseInt(s2[1]));
        c2.setDay(Integer.parseInt(s2[2]));
        model.max = c2;
        return model;
    }

    public static DefaultMonthModel simpleMonth(String selectDate, String rDate, String requestDate, int before, int after) {
        DefaultMonthModel model = new DefaultMonthModel();
        model.selectDate = selectDate;
        // Also records the return date, which the other variant leaves null.
        model.selectBackDate = rDate;
        model.month = CalendarUtils.getCalendarList(requestDate, before, after);
        String start = DateUtils.getCurrentDateAfterMonth(-before);
        String end = DateUtils.getCurrentDateAfterMonth(after);
        String[] s1 = start.split("-");
        String[] s2 = end.split("-");
        CalendarModel c1 = new CalendarModel();
        c1.setYear(Integer.parseInt(s1[0]));
        c1.setMonth(Integer.parseInt(s1[1]));
        c1.setDay(Integer.parseInt(s1[2]));
        model.min = c1;
        CalendarModel c2 = new CalendarModel();
        c2.setYear(Integer.parseInt(s2[0]));
        c2.setMonth(Integer.parseInt(s2[1]));
        c2.setDay(Integer.parseInt(s2[2]));
        model.max = c2;
        return model;
    }

}
