package zhx.application.bean.editpassword;

/**
 * Answer of EDIT_PASSWORDNEW: "success" once the password is changed.
 */
public class EditPasswordResponse {
    /**
     * Text, not a boolean; compare it with equals to check the outcome.
     */
    private String success;

    public String getSuccess() {
        return success;
    }
}
