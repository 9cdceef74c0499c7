/*
 * Stand-in for com.umetrip.umesdk.flightstatus.data.s2c.S2cSearchFlyStatusPage of the umetrip SDK:
 * one page of flights between two cities on a date, as the server answers it.
 */
package com.umetrip.umesdk.flightstatus.data.s2c;

import java.io.Serializable;

public class S2cSearchFlyStatusPage implements Serializable {
    private int page;
    private int pageCount;
    private S2cSearchFlyByCode[] flightList;
}
