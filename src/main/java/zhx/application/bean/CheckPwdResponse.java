package zhx.application.bean;

/**
 * Answer of the password-age check (CHECK_PASSWORD): result "0" when the password is too old.
 */
public class CheckPwdResponse {

    private String result;
    private String message;

    /**
     * Compare as a string; the result arrives as text, for example "0".
     */
    public String getResult() {
        return result;
    }
}
