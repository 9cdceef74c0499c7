package zhx.application.bean.register;

/**
 * Answer of the login request: the AccessToken later requests carry, and the user's ids and bound
 * phone ("" when the account has no phone yet, which must be bound before the login counts).
 */
public class LoginResponse {
    private String accessToken;
    private String userId;
    private String personalToken;
    /**
     * An empty mobile means no phone is bound yet; such a login does not count until one is.
     */
    private String mobile;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getPersonalToken() {
        return personalToken;
    }

    public String getMobile() {
        return mobile;
    }
}
