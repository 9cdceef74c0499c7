package zhx.application.bean.serviceproviders;

/**
 * One evaluation of a list page (SERVICE_QUERY_EVALUATION_DETAIL). totalNum, the count of all
 * evaluations the query matches, is the same on every row; evaluationCount is how often this user
 * has rated this provider.
 */
public class EvaluateListResponse {
    private String gpCode;
    private String name;
    private String type;
    private String userName;
    private String opTime;
    private String score;
    private String tags;
    /**
     * How often this user has rated this provider; it does not count the rows of the page.
     */
    private String evaluationCount;
    /**
     * Equal on every row, so the first row's value tells how many evaluations there are in all and
     * whether more pages remain.
     */
    private String totalNum;

    public String getGpCode() {
        return gpCode;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getOpTime() {
        return opTime;
    }

    public String getScore() {
        return score;
    }

    public String getTags() {
        return tags;
    }

    public String getEvaluationCount() {
        return evaluationCount;
    }

    public String getTotalNum() {
        return totalNum;
    }
}
