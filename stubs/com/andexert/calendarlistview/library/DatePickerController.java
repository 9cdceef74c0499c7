/*
 * Part of the stand-in for com.andexert.calendarlistview.library.DayPickerView (CalendarListview, not
 * served by any registry here): what the screen holding the picker tells it and hears from it.
 */
package com.andexert.calendarlistview.library;

/**
 * Lacks the library's onDateRangeSelected.
 */
public interface DatePickerController {

    /** The last year shown: months run from the current one to December of this year. */
    int getMaxYear();

    /** A day was tapped; month as in java.util.Calendar (0 = January). */
    void onDayOfMonthSelected(int year, int month, int day);
}
