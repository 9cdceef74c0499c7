/*
 * Stand-in for com.umetrip.umesdk.flightstatus.data.c2s.C2sSearchFlyByArea of the umetrip SDK:
 * a flight-status query by departure and arrival city, date and page; sent as JSON.
 */
package com.umetrip.umesdk.flightstatus.data.c2s;

public class C2sSearchFlyByArea {
    private String rstartcity;
    private String rendcity;
    private String rdate;
    private int page;

    public void setRstartcity(String rstartcity) {
        this.rstartcity = rstartcity;
    }

    public void setRendcity(String rendcity) {
        this.rendcity = rendcity;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
