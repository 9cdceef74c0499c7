package zhx.application.bean.flightsearch;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the domestic flight search: one TripsBean per leg (outbound, return), and the poll
 * settings: time, the delay in milliseconds before the next round, and count, the number of rounds.
 */
public class FlightSearchResultBean implements Serializable {
    /**
     * Index 0 is the outbound leg; index 1 exists only on a round trip.
     */
    private ArrayList<TripsBean> trips;
    /**
     * time and count arrive as strings and must be parsed before scheduling, e.g. "2000" waits two
     * seconds.
     */
    private String time;
    private String count;

    public ArrayList<TripsBean> getTrips() {
        return trips;
    }

    public String getTime() {
        return time;
    }

    public String getCount() {
        return count;
    }
}
