/*
 * Stand-in for com.umetrip.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList of the umetrip SDK:
 * the answer to a query by flight number: ptype "1" for one flight (one or more legs), "2" for a
 * list of flights, and the legs found.
 */
package com.umetrip.umesdk.flightstatus.data.s2c;

import java.io.Serializable;

public class S2cFlyStatusOrFlyList implements Serializable {
    private String ptype;
    private S2cSearchFlyByCode[] pflystatus;
    private S2cSearchFlyByCode[] s2cFlightStatusReturnForSDKList;

    public S2cFlyStatusOrFlyList() {
    }

    public String getPtype() {
        return ptype;
    }

    public S2cSearchFlyByCode[] getPflystatus() {
        return pflystatus;
    }

    public void setPflystatus(S2cSearchFlyByCode[] pflystatus) {
        this.pflystatus = pflystatus;
    }

    public S2cSearchFlyByCode[] getS2cFlightStatusReturnForSDKList() {
        return s2cFlightStatusReturnForSDKList;
    }
}
