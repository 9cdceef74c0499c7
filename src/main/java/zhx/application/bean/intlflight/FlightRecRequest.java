package zhx.application.bean.intlflight;

import java.util.List;

/**
 * Body of the international recommendation search: flight type ("OW" one way, "RT" round trip),
 * one trip condition per leg (outbound first) and the limit key from the uuid request.
 */
public class FlightRecRequest {
    private String flightType;
    /**
     * Order matters: index 0 is the outbound leg, and index 1, the return, exists only with "RT".
     */
    private List<TripCondition> tripConditions;
    /**
     * This is write-only like flightType; it is set before sending and never read back.
     */
    private String limitKey;

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public List<TripCondition> getTripConditions() {
        return tripConditions;
    }

    public void setTripConditions(List<TripCondition> tripConditions) {
        this.tripConditions = tripConditions;
    }

    public void setLimitKey(String limitKey) {
        this.limitKey = limitKey;
    }
}
