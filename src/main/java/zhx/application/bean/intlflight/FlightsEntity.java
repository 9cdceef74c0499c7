package zhx.application.bean.intlflight;

import java.io.Serializable;
import java.util.List;

/**
 * One flight of a segment: number and airline, cities and terminals, dates (yyyy-MM-dd) and
 * times, flying time in minutes, stops with their airports, and the stay before it at a transfer
 * city (such as "2h30m").
 */
public class FlightsEntity implements Serializable {
    private String flightNumber;
    private String airlineName;
    private String depCityName;
    private String depTerminal;
    private String arrCityName;
    private String arrTerminal;
    private String depDate;
    private String depTime;
    /**
     * arrDate may be a later day than depDate on overnight flights, so compare dates before times.
     */
    private String arrDate;
    private String arrTime;
    /**
     * Minutes as an int, e.g. 150 is 2h30m. An absent value reads as 0.
     */
    private int flyTime;
    /**
     * stopNum counts stops within this flight; intermediateAirports lists their airports and,
     * being a reference, may be null.
     */
    private int stopNum;
    private List<String> intermediateAirports;
    /**
     * This is already formatted text, not minutes, and applies only to a flight reached through a
     * transfer.
     */
    private String stayTime;

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getDepCityName() {
        return depCityName;
    }

    public String getDepTerminal() {
        return depTerminal;
    }

    public String getArrCityName() {
        return arrCityName;
    }

    public String getArrTerminal() {
        return arrTerminal;
    }

    public String getDepDate() {
        return depDate;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getArrDate() {
        return arrDate;
    }

    public String getArrTime() {
        return arrTime;
    }

    public int getFlyTime() {
        return flyTime;
    }

    public int getStopNum() {
        return stopNum;
    }

    public List<String> getIntermediateAirports() {
        return intermediateAirports;
    }

    public String getStayTime() {
        return stayTime;
    }
}
