package zhx.application.bean.airtickets;

import java.io.Serializable;

/**
 * The route handed to the round-trip calendar, which asks the low fares between these two cities.
 */
public class TicketQryModel implements Serializable {
    private String departCityCode;
    private String arriveCityCode;
    private boolean roundTrip;
    private boolean showPrice;

    /**
     * Serializable so the route can travel in an Intent to the round-trip calendar.
     */
    public TicketQryModel(String departCityCode, String arriveCityCode, boolean roundTrip, boolean showPrice) {
        this.departCityCode = departCityCode;
        this.arriveCityCode = arriveCityCode;
        this.roundTrip = roundTrip;
        this.showPrice = showPrice;
    }

    /**
     * City code, not a name: the calendar asks the low fares by these two codes.
     */
    public String getDepartCityCode() {
        return departCityCode;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
    }
}
