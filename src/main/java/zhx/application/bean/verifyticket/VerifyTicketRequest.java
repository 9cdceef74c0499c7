package zhx.application.bean.verifyticket;

import java.io.Serializable;

/**
 * 电子票查验请求: the passenger's name and the verification sheet's ticket number, with the token
 * of the captcha passed before sending. Also handed to ShareTicketActivity (as an Intent extra) to
 * name the sheet to send by e-mail.
 */
public class VerifyTicketRequest implements Serializable {

    /**
     * Serializable so the request can travel as an Intent extra.
     */
    private String passengerName;

    private String eleTktNo;

    /**
     * dxToken has no getter, so a receiver of the extra can read only the name and number.
     */
    private String dxToken;

    public VerifyTicketRequest(String passengerName, String eleTktNo, String dxToken) {
        this.passengerName = passengerName;
        this.eleTktNo = eleTktNo;
        this.dxToken = dxToken;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getEleTktNo() {
        return eleTktNo;
    }
}
