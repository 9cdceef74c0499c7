/*
 * Stand-in for com.evneto.libdatescroller.DateScrollerData (the libdatescroller date strip, not served
 * by any registry here): one day of the strip, as DateScrollerUitls.addDate fills it (month from 1).
 */
package com.evneto.libdatescroller;

import java.util.Locale;

public class DateScrollerData {

    private long time;
    private String day;
    private int dayOfMonth;
    private int month;
    private int year;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** The week-day label. */
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    /** 1 for January. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** The month as two digits, "01" to "12". */
    public String getMonthString() {
        return String.format(Locale.US, "%02d", month);
    }

    /** The day of the month as two digits, "01" to "31". */
    public String getDayOfMonthString() {
        return String.format(Locale.US, "%02d", dayOfMonth);
    }
}
