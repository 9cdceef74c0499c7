package zhx.application.bean.register;

/**
 * The logged-in user as GETLOGINUSER returns it: the ids that the bind and password-check
 * requests carry, and the bound phone and e-mail ("" when none is bound).
 */
public class UserInfoResponse {
    private String userId;
    private String personalToken;
    /**
     * An empty string here means nothing is bound, so a null check alone does not catch that case.
     */
    private String mobile;
    private String email;

    public String getUserId() {
        return userId;
    }

    public String getPersonalToken() {
        return personalToken;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
