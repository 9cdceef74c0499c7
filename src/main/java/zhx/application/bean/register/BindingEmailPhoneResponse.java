package zhx.application.bean.register;

/**
 * Answer of UPDATEUSERINFO: the user's phone and e-mail after the change.
 */
public class BindingEmailPhoneResponse {
    /**
     * Holds both values after the change, not only the one just bound.
     */
    private String mobile;
    private String email;

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
