package zhx.application.bean.verifyticket;

import java.io.Serializable;

/**
 * One passenger's ticket on a verification sheet: who, which ticket, its state and its price.
 */
public class PassengerTicketVO implements Serializable {

    private String passengerName;

    private String eleTktNo;

    /**
     * 票状态: "1" valid for use, "2" refunded (the segments in refdSegIdx), "3" used.
     */
    private String isEleValidate;

    /**
     * 退票航段: the refunded segments' indexes, joined (e.g. "1,2").
     */
    private String refdSegIdx;

    /** 票状态说明, as printed on the sheet. */
    private String eleTicketStatus;

    /** 舱位等级. */
    private String seatLevel;

    /** 票价. */
    private String ticketPrice;

    /** 民航发展基金. */
    private String cnPrice;

    /** 燃油附加费. */
    private String yqPrice;

    /** 其他税费. */
    private String otherPrice;

    /** 保险费. */
    private String insurancePrice;

    /** 合计. */
    private String totalPrice;

    public String getPassengerName() {
        return passengerName;
    }

    public String getEleTktNo() {
        return eleTktNo;
    }

    /**
     * Compare as a string; only state "2" has segments listed in getRefdSegIdx.
     */
    public String getIsEleValidate() {
        return isEleValidate;
    }

    /**
     * Split on commas and match each index to a SegmentPrintVO's segIndex; "1,2" names the
     * segments numbered 1 and 2.
     */
    public String getRefdSegIdx() {
        return refdSegIdx;
    }

    public String getEleTicketStatus() {
        return eleTicketStatus;
    }

    public String getSeatLevel() {
        return seatLevel;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getCnPrice() {
        return cnPrice;
    }

    public String getYqPrice() {
        return yqPrice;
    }

    public String getOtherPrice() {
        return otherPrice;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    /**
     * All prices are text as the sheet prints them; the total comes from the server and is not
     * summed here.
     */
    public String getTotalPrice() {
        return totalPrice;
    }
}
