package zhx.application.bean.sharemail;

/**
 * 查验单下载: sends the verification sheet of a passenger's ticket to an e-mail address.
 */
public class ShareMailRequest {

    private String passengerName;

    /**
     * The same passengerName and eleTktNo as the VerifyTicketRequest of the sheet.
     */
    private String eleTktNo;

    private String email;

    public ShareMailRequest(String passengerName, String eleTktNo, String email) {
        this.passengerName = passengerName;
        this.eleTktNo = eleTktNo;
        this.email = email;
    }
}
