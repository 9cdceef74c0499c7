/*
 * Stand-in for com.umetrip.umesdk.flightstatus.data.s2c.S2cSearchFlyByCode of the umetrip SDK:
 * the status of one flight leg as the server answers it (read with Gson, rendered by the page).
 */
package com.umetrip.umesdk.flightstatus.data.s2c;

import java.io.Serializable;

public class S2cSearchFlyByCode implements Serializable {
    private String pflycode;
    private String pflydate;
    private String pairline;
    private String pairport1;
    private String pairport2;
    private String pcity1;
    private String pcity2;
    private String pplandeptime;
    private String pplanarrtime;
    private String pdeptime;
    private String parrtime;
    private String pstatus;

    public String getPflycode() {
        return pflycode;
    }

    public String getPairport1() {
        return pairport1;
    }

    public String getPairport2() {
        return pairport2;
    }
}
