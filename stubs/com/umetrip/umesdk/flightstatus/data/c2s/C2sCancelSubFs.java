/*
 * Stand-in for com.umetrip.umesdk.flightstatus.data.c2s.C2sCancelSubFs of the umetrip SDK:
 * cancels flight-status subscriptions (unfollow) by their ids; sent as JSON.
 */
package com.umetrip.umesdk.flightstatus.data.c2s;

import java.util.List;

public class C2sCancelSubFs {
    private List subidList;

    public void setSubidList(List subidList) {
        this.subidList = subidList;
    }
}
