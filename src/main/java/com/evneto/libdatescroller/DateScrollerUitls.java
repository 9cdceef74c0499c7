/*
 * Static helpers for a date scroller. They map Calendar day-of-week constants to localized name
 * strings, build a DateScrollerData for a date offset from a given calendar, and convert dp values
 * to pixels using the display density.
 */
package com.evneto.libdatescroller;

import android.content.Context;

import java.util.Calendar;

/**
 * Tools
 */
public final class DateScrollerUitls
{
    /**
     * Takes a Calendar.DAY_OF_WEEK value (SUNDAY through SATURDAY) and returns the matching string
     * resource.
     */
    public static String formateDay(Context context,int day)
    {
        switch (day)
        {
            case Calendar.SUNDAY:
                return context.getString(R.string.datescroller_sunday);

            case Calendar.MONDAY:
                return context.getString(R.string.datescroller_monday);

            case Calendar.TUESDAY:
                return context.getString(R.string.datescroller_tuseday);

            case Calendar.WEDNESDAY:
                return context.getString(R.string.datescroller_wednesday);

            case Calendar.THURSDAY:
                return context.getString(R.string.datescroller_thursday);

            case Calendar.FRIDAY:
                return context.getString(R.string.datescroller_friday);

            case Calendar.SATURDAY:
                return context.getString(R.string.datescroller_saturday);

        }

        // Any value outside the seven constants gets the Sunday name.
        return context.getString(R.string.datescroller_sunday);
    }

    /**
     * Moves cal in place before reading it, so calling this repeatedly with the same calendar and
     * addDays 1 yields consecutive days.
     */
    public static DateScrollerData addDate(Context context,Calendar cal,int addDays)
    {
        DateScrollerData data = new DateScrollerData();
        cal.add(Calendar.DAY_OF_MONTH,addDays);
        data.setTime(cal.getTimeInMillis());
        data.setDay(formateDay(context,cal.get(Calendar.DAY_OF_WEEK)));
        data.setDayOfMonth(cal.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so January is stored as 1.
        data.setMonth(cal.get(Calendar.MONTH) + 1);
        data.setYear(cal.get(Calendar.YEAR));

        return data;
    }

    public static int dp2px(Context context, float dpValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
