/*
 * Stand-in for com.umetrip.umesdk.busz.Req of the umetrip flight-status SDK (not served by any
 * registry here): one business request, its method, business code, request body and signing key.
 */
package com.umetrip.umesdk.busz;

public class Req {
    private final String method;
    private final String bizCode;
    private final Object c2sRequest;
    private final int type;
    private final String key;

    public Req(String method, String bizCode, Object c2sRequest, int type, String key) {
        this.method = method;
        this.bizCode = bizCode;
        this.c2sRequest = c2sRequest;
        this.type = type;
        this.key = key;
    }

    public String getMethod() {
        return method;
    }

    public String getBizCode() {
        return bizCode;
    }

    public Object getC2sRequest() {
        return c2sRequest;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
