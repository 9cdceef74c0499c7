/*
 * Holds one identity document of a traveller as plain strings; it can be built empty and filled
 * through setters, or filled at once by the five-argument constructor.
 */
package zhx.application.bean.passenger;

import java.io.Serializable;

/**
 * 乘机人的证件（护照等）：类型、号码、有效期、签发国。
 */
public class TravelerIdCard implements Serializable {
    private String idCardType;
    private String idCardNo;
    /** yyyy-MM-dd */
    private String expiryDate;
    /** 签发国代码 */
    private String issue;
    /**
     * travelerId has no getter or setter; only the five-argument constructor assigns it, so a card
     * built empty keeps it null.
     */
    private String travelerId;

    public TravelerIdCard() {
    }

    /**
     * Arguments come in field order: type, number, expiry, issuing country, then owner id; all
     * five are strings, so two swapped arguments compile without error.
     */
    public TravelerIdCard(String idCardType, String idCardNo, String expiryDate, String issue, String travelerId) {
        this.idCardType = idCardType;
        this.idCardNo = idCardNo;
        this.expiryDate = expiryDate;
        this.issue = issue;
        this.travelerId = travelerId;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }
}
