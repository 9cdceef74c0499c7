package zhx.application.common.calendar.indicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zhx.application.bean.calendar.CalendarModel;

/**
 * Date arithmetic of the month grids. Months are 1-based; a grid week starts on Sunday, so a month
 * is shown with the days of the month before it up to its first Sunday and the days after it up to
 * its last Saturday.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /** The field of date that pattern picks ("yyyy", "MM", "dd") as a number. */
    public static int getDate(String pattern, Date date) {
        // A fixed locale keeps the digits readable for parseInt; "MM" for a day in March gives 3.
        // A pattern with text, such as "MMM", throws NumberFormatException.
        return Integer.parseInt(new SimpleDateFormat(pattern, Locale.CHINA).format(date));
    }

    public static int getMonthDaysCount(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time and other fields, so only the date set next counts.
        c.clear();
        // Calendar months are 0-based, hence month - 1.
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Days of the previous month shown before the 1st (0 when the 1st is a Sunday). */
    public static int getMonthViewStartDiff(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY 1 to SATURDAY 7, so a 1st on a Wednesday (4) gives 3
        // leading days.
        return c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /** Days of the next month shown after the last day (0 when the last day is a Saturday). */
    public static int getMonthEndDiff(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, getMonthDaysCount(year, month));
        // A month ending on a Thursday (5) gets 7 - 5 = 2 trailing days.
        return Calendar.SATURDAY - c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Every cell of the month's grid, whole weeks from Sunday to Saturday: the month's own days are
     * marked current-month, today is marked current-day, Saturdays and Sundays weekend.
     */
    public static List<CalendarModel> initCalendarForMonthView(int year, int month, CalendarModel currentDate) {
        int preDiff = getMonthViewStartDiff(year, month);
        // Always whole weeks; for example 3 + 31 + 1 = 35 cells, five rows.
        int count = preDiff + getMonthDaysCount(year, month) + getMonthEndDiff(year, month);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Steps back to the Sunday that opens the grid, crossing into the month or year before as
        // needed.
        c.add(Calendar.DATE, -preDiff);
        List<CalendarModel> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            CalendarModel model = new CalendarModel();
            model.setYear(c.get(Calendar.YEAR));
            model.setMonth(c.get(Calendar.MONTH) + 1);
            model.setDay(c.get(Calendar.DATE));
            int week = c.get(Calendar.DAY_OF_WEEK);
            // week runs from 0 for Sunday to 6 for Saturday.
            model.setWeek(week - 1);
            model.setWeekend(week == Calendar.SATURDAY || week == Calendar.SUNDAY);
            // Neighbouring-month cells get false even when a grid spans the turn of a year,
            // because the year is compared too.
            model.setCurrentMonth(model.getYear() == year && model.getMonth() == month);
            // A null currentDate marks no cell as today.
            model.setCurrentDay(currentDate != null && model.toInt() == currentDate.toInt());
            list.add(model);
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    /** Days from another to one (positive when one is later). */
    public static int differ(CalendarModel one, CalendarModel another) {
        // Both days are taken as UTC midnights, so a daylight-saving change cannot shift the
        // count; the 1st of a month minus the last day of the month before gives 1.
        return (int) ((toUtcDay(one) - toUtcDay(another)));
    }

    private static long toUtcDay(CalendarModel model) {
        Calendar c = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(model.getYear(), model.getMonth() - 1, model.getDay());
        // Exact division: a cleared UTC date is a whole number of days from 1970, negative before
        // it.
        return c.getTimeInMillis() / (24L * 60 * 60 * 1000);
    }

    /** The day of a yyyy-MM-dd date (a time after it is ignored); null for another text. */
    public static CalendarModel getCalendarDate(String date) {
        if (date == null) {
            return null;
        }
        // Splits on '-' or a space, so "yyyy-MM-dd HH:mm" gives four parts and only the first
        // three are read.
        String[] parts = date.trim().split("[- ]");
        // Fewer than three parts, as in "yyyy-MM", gives null.
        if (parts.length < 3) {
            return null;
        }
        try {
            CalendarModel model = new CalendarModel();
            // No range check is made here on year, month or day.
            model.setYear(Integer.parseInt(parts[0]));
            model.setMonth(Integer.parseInt(parts[1]));
            model.setDay(Integer.parseInt(parts[2]));
            return model;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The [year, month] pairs from before months ahead of requestDate's month to after months past
     * it, both ends included.
     */
    public static List<int[]> getCalendarList(String requestDate, int before, int after) {
        CalendarModel date = getCalendarDate(requestDate);
        Calendar c = Calendar.getInstance();
        c.clear();
        if (date != null) {
            // Day 1 keeps month steps exact; from a 31st, adding a month would clamp to a shorter
            // month's end.
            c.set(date.getYear(), date.getMonth() - 1, 1);
        } else {
            // A null or unreadable requestDate falls back to the current month.
            Calendar now = Calendar.getInstance();
            c.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
        }
        c.add(Calendar.MONTH, -before);
        List<int[]> list = new ArrayList<>();
        // Yields before + after + 1 entries; before 1 and after 2 give four months, from the month
        // before to two after.
        for (int i = 0; i <= before + after; i++) {
            list.add(new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1});
            c.add(Calendar.MONTH, 1);
        }
        return list;
    }
}
