package zhx.application.bean.sharemail;

/**
 * The answer to a ShareMailRequest: result "1" when the sheet was sent.
 */
public class ShareMailResponse {

    /**
     * Compare with "1" as a string; any other result means the sheet was not sent.
     */
    private String result;

    public String getResult() {
        return result;
    }
}
