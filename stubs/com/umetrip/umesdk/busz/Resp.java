/*
 * Stand-in for com.umetrip.umesdk.busz.Resp of the umetrip flight-status SDK: where the answer to a
 * request goes (a Handler), under which id, read as which class, with which failure text.
 */
package com.umetrip.umesdk.busz;

import android.os.Handler;

public class Resp {
    private final int requestId;
    private final String errMsg;
    private final String s2cClassName;
    private final Handler handler;

    public Resp(int requestId, String errMsg, String s2cClassName, Handler handler) {
        this.requestId = requestId;
        this.errMsg = errMsg;
        this.s2cClassName = s2cClassName;
        this.handler = handler;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getS2cClassName() {
        return s2cClassName;
    }

    public Handler getHandler() {
        return handler;
    }
}
