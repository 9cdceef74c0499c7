package zhx.application.bean.register;

/**
 * Body of CHECKPASSWORD: the user's current password, checked before the phone or e-mail is
 * changed.
 */
public class CheckPasswordRequest {
    /**
     * id and personalToken are the userId and personalToken that UserInfoResponse returns for the
     * logged-in user.
     */
    private String id;
    private String password;
    private String personalToken;

    public void setId(String id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPersonalToken(String personalToken) {
        this.personalToken = personalToken;
    }
}
