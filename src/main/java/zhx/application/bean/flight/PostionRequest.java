/*
 * Carries one itinerary's two keys, taken from a DesFlightResponse FlightsBean, as the body asking
 * for all of its cabins; both fields stay null until their setters run.
 */
package zhx.application.bean.flight;


/**
 * Body of the more-cabins request: the itinerary's keys.
 */
public class PostionRequest {
    private String firstSegmentKey;
    private String flightsKey;

    public String getFirstSegmentKey() {
        return firstSegmentKey;
    }

    public void setFirstSegmentKey(String firstSegmentKey) {
        this.firstSegmentKey = firstSegmentKey;
    }

    public String getFlightsKey() {
        return flightsKey;
    }

    public void setFlightsKey(String flightsKey) {
        this.flightsKey = flightsKey;
    }
}
