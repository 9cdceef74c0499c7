package zhx.application.bean.register;

/**
 * Body of the last register step: the token of the identity step, the e-mail address that
 * becomes the account with the code sent to it, and the account's password.
 */
public class RegisterRequest {
    /**
     * identityToken is the one IdentityInfoResponse returned; emailAuthCodeID is the
     * EmailAuthResponse id of the code sent to this email.
     */
    private String identityToken;
    private String email;
    private String emailAuthCode;
    private String emailAuthCodeID;
    private String password;

    public RegisterRequest(String identityToken, String email, String emailAuthCode,
                           String emailAuthCodeID, String password) {
        this.identityToken = identityToken;
        this.email = email;
        this.emailAuthCode = emailAuthCode;
        this.emailAuthCodeID = emailAuthCodeID;
        this.password = password;
    }
}
