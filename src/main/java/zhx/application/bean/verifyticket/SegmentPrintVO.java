/*
 * Holds one flight segment of a verification sheet, read through getters only. It is Serializable
 * so that VerifyTicketResultModel, which keeps these in an ArrayList and is itself Serializable,
 * can be serialized whole.
 */
package zhx.application.bean.verifyticket;

import java.io.Serializable;

/**
 * One flight segment of a verification sheet, numbered from 1 in segIndex.
 */
public class SegmentPrintVO implements Serializable {

    /**
     * Unlike the text fields, this is a primitive int, so it reads 0 rather than null when it is
     * never set.
     */
    private int segIndex;

    private String takeOffCityName;

    private String arriveCityName;

    private String flightNo;

    private String airlineCode;

    private String takeOffDate;

    public int getSegIndex() {
        return segIndex;
    }

    public String getTakeOffCityName() {
        return takeOffCityName;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getTakeOffDate() {
        return takeOffDate;
    }
}
