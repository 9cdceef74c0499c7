/*
 * Wraps the segment list; setSegs keeps the caller's list itself, not a copy.
 */
package zhx.application.bean.flightsearch;

import java.util.List;

/**
 * 预订页提交给 H5 的航段：单程一段，往返两段（去程、回程）。
 */
public class SegmentSub {
    private List<FlightQuerySub> segs;

    public void setSegs(List<FlightQuerySub> segs) {
        this.segs = segs;
    }
}
