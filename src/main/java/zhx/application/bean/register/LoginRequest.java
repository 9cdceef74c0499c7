package zhx.application.bean.register;

/**
 * Body of the login request: the account (phone or e-mail) and its password.
 */
public class LoginRequest {
    /**
     * userName is the phone number or e-mail address of the account.
     */
    private String userName;
    private String password;

    public LoginRequest(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
