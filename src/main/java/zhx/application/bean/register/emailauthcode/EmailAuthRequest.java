package zhx.application.bean.register.emailauthcode;

/**
 * Body of GETNOTECODE: asks for a code sent to an e-mail address (authCodeType "email") or a
 * phone ("mobile"). personalToken names the user (or, while registering, the identity step).
 */
public class EmailAuthRequest {
    /**
     * Fill email when authCodeType is "email" and mobile when it is "mobile"; the answer then
     * comes as EmailAuthResponse or PhoneAuthResponse.
     */
    private String email;
    private String mobile;
    private String personalToken;
    private String authCodeType;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPersonalToken(String personalToken) {
        this.personalToken = personalToken;
    }

    public void setAuthCodeType(String authCodeType) {
        this.authCodeType = authCodeType;
    }
}
