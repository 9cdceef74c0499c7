package zhx.application.bean.register;

/**
 * Answer of GETNOTECODE for a phone: the id of the code sent and the number it went to.
 */
public class PhoneAuthResponse {
    /**
     * This id goes back as mobileAuthCodeID in BindingEmailPhoneRequest.
     */
    private String mobileAuthCodeID;
    private String mobile;

    public String getMobileAuthCodeID() {
        return mobileAuthCodeID;
    }

    public String getMobile() {
        return mobile;
    }
}
