package zhx.application.bean.register;

/**
 * Body of UPDATEUSERINFO: binds the phone (authCodeType "mobile") or the e-mail ("email") that a
 * code from GETNOTECODE was sent to; the code and its id prove it.
 */
public class BindingEmailPhoneRequest {
    /**
     * id and personalToken are the userId and personalToken that UserInfoResponse returns for the
     * logged-in user.
     */
    private String id;
    private String authCodeType;
    private String emailAuthCode;
    /**
     * emailAuthCodeID comes from EmailAuthResponse and mobileAuthCodeID from PhoneAuthResponse;
     * each goes with the code of that same GETNOTECODE answer.
     */
    private String emailAuthCodeID;
    private String mobileAuthCode;
    private String mobileAuthCodeID;
    private String personalToken;

    public void setId(String id) {
        this.id = id;
    }

    public void setAuthCodeType(String authCodeType) {
        this.authCodeType = authCodeType;
    }

    public void setEmailAuthCode(String emailAuthCode) {
        this.emailAuthCode = emailAuthCode;
    }

    public void setEmailAuthCodeID(String emailAuthCodeID) {
        this.emailAuthCodeID = emailAuthCodeID;
    }

    public void setMobileAuthCode(String mobileAuthCode) {
        this.mobileAuthCode = mobileAuthCode;
    }

    public void setMobileAuthCodeID(String mobileAuthCodeID) {
        this.mobileAuthCodeID = mobileAuthCodeID;
    }

    public void setPersonalToken(String personalToken) {
        this.personalToken = personalToken;
    }
}
