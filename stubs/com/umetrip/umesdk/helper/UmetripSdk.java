/*
 * Stand-in for com.umetrip.umesdk.helper.UmetripSdk of the umetrip SDK: the Bundle keys of the
 * check-in screen and which page it opens on.
 */
package com.umetrip.umesdk.helper;

public class UmetripSdk {
    public static final int JUMP_TO_CHECK_IN = 0;
    public static final int JUMP_TO_TRAVEL_RECORD = 1;

    public static String MOBILE = "mobile";
    public static String CERT_TYPE = "cert_type";
    public static String CERT_NO = "cert_no";
    public static String FLIGHT_NO = "flight_no";

    private static int jumpType = JUMP_TO_CHECK_IN;

    public static void setJumpType(int type) {
        jumpType = type;
    }

    public static int getJumpType() {
        return jumpType;
    }
}
