/*
 * Stand-in for com.umetrip.umesdk.flightstatus.data.s2c.S2cCancelSubFs of the umetrip SDK: the
 * answer to an unfollow request; result 0 means the subscriptions are gone.
 */
package com.umetrip.umesdk.flightstatus.data.s2c;

import java.io.Serializable;

public class S2cCancelSubFs implements Serializable {
    private int result;

    public int getResult() {
        return result;
    }
}
