package zhx.application.bean.flightsearch;

import java.io.Serializable;

/**
 * Baggage allowance of a cabin: checked (shipment), hand baggage and a remark, as texts.
 */
public class BaggageBean implements Serializable {
    /**
     * There are no setters; the texts are only read, and no unit or number is parsed from them.
     */
    private String shipment;
    private String hand;
    private String baggageRemark;

    public String getShipment() {
        return shipment;
    }

    public String getHand() {
        return hand;
    }

    public String getBaggageRemark() {
        return baggageRemark;
    }
}
