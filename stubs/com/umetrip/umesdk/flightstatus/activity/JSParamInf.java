/*
 * Stand-in for com.umetrip.umesdk.flightstatus.activity.JSParamInf of the umetrip flight-status
 * SDK: a call from the SDK's web page, {obj, func, args}, read with Gson.
 */
package com.umetrip.umesdk.flightstatus.activity;

public class JSParamInf {
    private String obj;
    private String func;
    private String[] args;

    public String getFunc() {
        return func;
    }

    public String[] getArgs() {
        return args;
    }
}
