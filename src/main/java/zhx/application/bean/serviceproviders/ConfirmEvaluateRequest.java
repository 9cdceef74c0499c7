package zhx.application.bean.serviceproviders;

/**
 * Request body of a new evaluation (SERVICE_ADD_MY_EVALUATION): score 1 to 10, tags comma
 * separated; userType "1" for a registered userName, "0" for a quick-login phone number.
 */
public class ConfirmEvaluateRequest {
    private String gpCode;
    /**
     * A number from 1 to 10 as text; a score of 8 takes the perfect tags, 7 the imperfect ones.
     */
    private String score;
    private String tags;
    /**
     * Holds the quick-login phone number when userType is "0", not a user name.
     */
    private String userName;
    private String userType;

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
