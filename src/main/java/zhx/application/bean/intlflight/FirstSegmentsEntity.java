package zhx.application.bean.intlflight;

import java.io.Serializable;
import java.util.List;

/**
 * One outbound result: its segment and the travels (fares; on a round trip each with its return
 * segment) that can be bought with it.
 */
public class FirstSegmentsEntity implements Serializable {
    private SegmentEntity firstSegment;
    /**
     * All travels share firstSegment; on a round trip they differ by their return segment and
     * price.
     */
    private List<TravelsEntity> travels;

    public SegmentEntity getFirstSegment() {
        return firstSegment;
    }

    public List<TravelsEntity> getTravels() {
        return travels;
    }
}
