/*
 * Stand-in for com.umetrip.umesdk.flightstatus.data.c2s.C2sSearchFlyByCode of the umetrip SDK:
 * a flight-status query by flight number and date (cities optional); sent as JSON.
 */
package com.umetrip.umesdk.flightstatus.data.c2s;

public class C2sSearchFlyByCode {
    private String rflycode;
    private String rdate;
    private String rstartcity;
    private String rendcity;

    public void setRflycode(String rflycode) {
        this.rflycode = rflycode;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public void setRstartcity(String rstartcity) {
        this.rstartcity = rstartcity;
    }

    public void setRendcity(String rendcity) {
        this.rendcity = rendcity;
    }
}
