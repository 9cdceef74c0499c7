package zhx.application.bean.intlflight;

import java.io.Serializable;
import java.util.List;

/**
 * A journey between two cities: its flights in order, isDirect (1 direct, 0 with transfers) and
 * canOrder (0 cannot be booked in the app).
 */
public class SegmentEntity implements Serializable {
    /**
     * Both are ints, not booleans. An absent canOrder reads as 0, which means not bookable.
     */
    private int isDirect;
    private int canOrder;
    /**
     * More than one flight means the journey has transfers.
     */
    private List<FlightsEntity> flights;

    public int getIsDirect() {
        return isDirect;
    }

    public int getCanOrder() {
        return canOrder;
    }

    public List<FlightsEntity> getFlights() {
        return flights;
    }
}
