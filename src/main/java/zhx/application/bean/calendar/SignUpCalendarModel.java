/*
 * Adds a currentMonth flag to CalendarModel that stays true unless the constructor is given false.
 */
package zhx.application.bean.calendar;

public class SignUpCalendarModel extends CalendarModel {
    public boolean currentMonth = true;


    public SignUpCalendarModel(boolean current) {
        currentMonth = current;
    }

    public SignUpCalendarModel() {

    }
}
