package zhx.application.bean.intlflight;

import java.io.Serializable;

/**
 * One fare: the segment it covers (the return segment on a round trip) and its prices.
 */
public class TravelsEntity implements Serializable {
    /**
     * On a round trip this is the return segment, not the outbound one.
     */
    private SegmentEntity segments;
    private PricesEntity prices;

    public SegmentEntity getSegments() {
        return segments;
    }

    public PricesEntity getPrices() {
        return prices;
    }

    public static class PricesEntity implements Serializable {
        /**
         * A whole-number int; a fare without it reads as 0.
         */
        private int gpPrice;

        public int getGpPrice() {
            return gpPrice;
        }
    }
}
