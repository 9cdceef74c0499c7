package zhx.application.bean.serviceproviders;

/**
 * Answer of the quick-login requests (send code, log in): resultCode "0" means done, resultMsg
 * says why not.
 */
public class PhoneCodeResponse {
    /**
     * Compare with "0" as a string; any other code is a failure that resultMsg explains.
     */
    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
