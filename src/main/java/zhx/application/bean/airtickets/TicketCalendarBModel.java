package zhx.application.bean.airtickets;

import java.io.Serializable;

/**
 * Route and dates that the flight list hands to the low-fare calendars: departure and arrival city
 * codes, the departure date and the return date ("" for a one-way trip), all dates yyyy-MM-dd.
 */
public class TicketCalendarBModel implements Serializable {
    /**
     * Public fields: any holder can change them after construction.
     */
    public String depCity;
    public String arrCity;
    public String goDate;
    public String backDate;

    /**
     * Pass "" as backDate for a one-way trip; every date is a yyyy-MM-dd string.
     */
    public TicketCalendarBModel(String depCity, String arrCity, String goDate, String backDate) {
        this.depCity = depCity;
        this.arrCity = arrCity;
        this.goDate = goDate;
        this.backDate = backDate;
    }
}
