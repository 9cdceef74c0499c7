/*
 * Holds one day as year, month (1-based) and day, plus display flags, and turns it into sorted
 * keys, strings, timestamps and Calendar objects. The factories parse a date string through
 * DateUtil and fill only year, month and day; week, leap and the flag fields keep their defaults
 * until set. Ordering comes from the zero-padded toString, so sorting and comparing match calendar
 * order for four-digit years.
 */
package zhx.application.bean.calendar;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import zhx.application.R;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.global.MyApplication;
import zhx.application.util.DateUtil;

public class CalendarModel implements Serializable, Comparable<CalendarModel> {
    /**
     * A fixed id keeps serialized instances readable after field changes that Java considers
     * compatible.
     */
    private final static long serialVersionUID = 141315161718191143L;
    private int year;
    private int month;
    private int day;
    private int week;
    private int leapMonth;// 闰哪一个月
    private boolean isLeapYear;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private boolean isWeekend;

    public static CalendarModel getInstance(String date) {
        Calendar calendar = Calendar.getInstance();
        Date parse = DateUtil.strToDate(date);
        calendar.setTime(parse);
        CalendarModel model = new CalendarModel();
        model.setYear(calendar.get(Calendar.YEAR));
        // Calendar months are 0-based, so 1 is added to keep this model's month 1-based.
        model.setMonth(calendar.get(Calendar.MONTH) + 1);
        model.setDay(calendar.get(Calendar.DATE));
        return model;
    }

    public static CalendarModel getInstance(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        Date parse = DateUtil.strToDate(date);
        calendar.setTime(parse);
        // Calendar is lenient by default, so a day past the end of the month rolls over. For
        // example, 2024-01-30 plus 5 gives 2024-02-04, and a negative days moves backward the same
        // way.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + days);
        CalendarModel model = new CalendarModel();
        model.setYear(calendar.get(Calendar.YEAR));
        model.setMonth(calendar.get(Calendar.MONTH) + 1);
        model.setDay(calendar.get(Calendar.DATE));
        return model;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean isCurrentMonth) {
        this.isCurrentMonth = isCurrentMonth;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean isCurrentDay) {
        this.isCurrentDay = isCurrentDay;
    }

    public String getDayString() {
        if (isCurrentDay) {
            // Returns the localized "today" text in place of the number when this is the current
            // day.
            return MyApplication.getInstance().getString(R.string.string_today);
        } else {
            return String.valueOf(day);
        }
    }

    public boolean isWeekend() {
        return isWeekend;
    }

    public void setWeekend(boolean isWeekend) {
        this.isWeekend = isWeekend;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getLeapMonth() {
        return leapMonth;
    }

    public void setLeapMonth(int leapMonth) {
        this.leapMonth = leapMonth;
    }

    public boolean isLeapYear() {
        return isLeapYear;
    }

    public void setLeapYear(boolean isLeapYear) {
        this.isLeapYear = isLeapYear;
    }

    public boolean isSameMonth(CalendarModel model) {
        return (this.year == model.getYear()) && (this.month == model.getMonth());
    }

    @Override
    public int compareTo(CalendarModel another) {
        // Compares the yyyyMMdd strings, so 20240305 sorts before 20241201. A null argument makes
        // this object the greater one.
        return another == null ? 1 : toString().compareTo(another.toString());
    }

    /**
     * 与另一个日期比较相差天数
     */
    public final int differ(CalendarModel another) {
        return CalendarUtils.differ(this, another);
    }

    /**
     * 是否是一个合法的日期
     */
    public boolean isAvailable() {
        // Checks only the ranges year 1900–2099, month 1–12 and day 1–31. The day is not checked
        // against the month's length, so February 31 passes.
        boolean rv = year > 0;
        rv &= month > 0;
        rv &= day > 0;
        rv &= day <= 31;
        rv &= month <= 12;
        rv &= year >= 1900;
        rv &= year <= 2099;
        return rv;
    }

    /**
     * 返回该日期对应的时间戳(毫秒)
     */
    public long getTimeInMillis() {
        // Only year, month and day are set, so the current time of day carries over into the
        // result, and two calls in one day return different values.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, this.year);
        c.set(Calendar.MONTH, this.month - 1);
        c.set(Calendar.DAY_OF_MONTH, this.day);
        return c.getTimeInMillis();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return super.equals(obj);
        }
        if (obj instanceof CalendarModel) {
            CalendarModel d = (CalendarModel) obj;
            // Equal when year, month and day match. Otherwise it falls back to Object identity.
            if (d.getYear() == this.year && d
                    .getMonth() == this.month && d.getDay() == this.day) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        // Pads month and day to two digits. For example, 2024, 3, 5 gives "20240305".
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }

    /**
     * Produces the same dashed "2024-03-05" form as toHoliday.
     */
    public String toPrice() {
        StringBuilder price = new StringBuilder();
        price.append(String.valueOf(year));
        price.append("-");
        price.append(String.valueOf(month < 10 ? "0" + month : month));
        price.append("-");
        price.append(String.valueOf(day < 10 ? "0" + day : day));
        return price.toString();
    }

    public String toHoliday() {
        StringBuilder holiday = new StringBuilder();
        holiday.append(String.valueOf(year));
        holiday.append("-");
        holiday.append(String.valueOf(month < 10 ? "0" + month : month));
        holiday.append("-");
        holiday.append(String.valueOf(day < 10 ? "0" + day : day));
        return holiday.toString();
    }

    public String toTalkBack() {
        // No zero padding here. For example, month 3, day 5 gives "3月5日".
        return month + "月" + day + "日";
    }

    public int toInt() {
        // Builds the yyyyMMdd number. For example, 2024*10000 + 3*100 + 5 = 20240305, which orders
        // the same way as toString.
        return year * 10000 + month * 100 + day;
    }

    public Calendar toCalendar() {
        Calendar cal = Calendar.getInstance();
        // Like getTimeInMillis, this keeps the current time of day, and month 13 or day 32 would
        // roll forward.
        cal.set(year, month - 1, day);
        return cal;
    }
}
