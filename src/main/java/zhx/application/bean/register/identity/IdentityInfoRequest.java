package zhx.application.bean.register.identity;

/**
 * Body of REGISTER_IDENTITY, the first register step: surname, given name, certificate, issuing
 * bank, and the captcha token that lets the request through.
 */
public class IdentityInfoRequest {
    /**
     * name holds the surname and name2 the given name, as two separate fields.
     */
    private String name;
    private String name2;
    private String certNum;
    private String certType;
    private String bankCode;
    private String mobile;
    /**
     * token is the captcha token, not one from login.
     */
    private String token;

    public IdentityInfoRequest(String name, String name2, String certNum, String certType,
                               String bankCode, String mobile, String token) {
        this.name = name;
        this.name2 = name2;
        this.certNum = certNum;
        this.certType = certType;
        this.bankCode = bankCode;
        this.mobile = mobile;
        this.token = token;
    }
}
