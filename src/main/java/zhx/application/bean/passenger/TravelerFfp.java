/*
 * Holds one frequent-flyer card of a traveller as four plain strings, each with a getter and
 * setter and no checks on content.
 */
package zhx.application.bean.passenger;

import java.io.Serializable;

/**
 * 乘机人的常客卡：计划代码、计划名称、卡号，所属乘机人的 id。
 */
public class TravelerFfp implements Serializable {
    private String travelerId;
    private String ffpCode;
    private String ffpName;
    private String ffpNumber;

    public String getTravelerId() {
        return travelerId;
    }

    /**
     * Nothing here checks that travelerId matches the Passenger whose travelerFfps list holds this
     * card, so a caller moving a card to another passenger must update it too.
     */
    public void setTravelerId(String travelerId) {
        this.travelerId = travelerId;
    }

    public String getFfpCode() {
        return ffpCode;
    }

    public void setFfpCode(String ffpCode) {
        this.ffpCode = ffpCode;
    }

    public String getFfpName() {
        return ffpName;
    }

    public void setFfpName(String ffpName) {
        this.ffpName = ffpName;
    }

    public String getFfpNumber() {
        return ffpNumber;
    }

    public void setFfpNumber(String ffpNumber) {
        this.ffpNumber = ffpNumber;
    }
}
