package zhx.application.bean.editpassword;

/**
 * Body of EDIT_PASSWORDNEW: the user's name, the current password and the new one.
 */
public class EditPasswordRequest {
    private String userName;
    private String oldPassword;
    private String newPassword;

    /**
     * Leaves userName null; call setUserName before the body is sent.
     */
    public EditPasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
