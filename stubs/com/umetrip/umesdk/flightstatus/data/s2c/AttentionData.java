/*
 * Stand-in for com.umetrip.umesdk.flightstatus.data.s2c.AttentionData of the umetrip SDK: one
 * followed flight (number, date, departure and arrival airport, subscription id), as the server
 * answers a follow request and as the SDK keeps it.
 */
package com.umetrip.umesdk.flightstatus.data.s2c;

import java.io.Serializable;

public class AttentionData implements Serializable {
    private String pflycode;
    private String pdate1;
    private String pcity1;
    private String pcity2;
    private long subId;

    public String getPflycode() {
        return pflycode;
    }

    public String getPdate1() {
        return pdate1;
    }

    public String getPcity1() {
        return pcity1;
    }

    public String getPcity2() {
        return pcity2;
    }

    public long getSubId() {
        return subId;
    }
}
