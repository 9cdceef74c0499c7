package zhx.application.bean.register.emailauthcode;

/**
 * Answer of GETNOTECODE for an e-mail address: the id of the code sent and the address it went to.
 */
public class EmailAuthResponse {
    /**
     * This id goes back with the code in RegisterRequest or BindingEmailPhoneRequest.
     */
    private String emailAuthCodeID;
    private String email;

    public String getEmailAuthCodeID() {
        return emailAuthCodeID;
    }

    public String getEmail() {
        return email;
    }
}
