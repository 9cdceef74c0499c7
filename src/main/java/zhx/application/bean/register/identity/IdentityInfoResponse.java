package zhx.application.bean.register.identity;

/**
 * Answer of REGISTER_IDENTITY: the token that the e-mail step of registering carries.
 */
public class IdentityInfoResponse {
    /**
     * Carried on to the last register step as RegisterRequest's identityToken.
     */
    private String identityToken;

    public String getIdentityToken() {
        return identityToken;
    }
}
