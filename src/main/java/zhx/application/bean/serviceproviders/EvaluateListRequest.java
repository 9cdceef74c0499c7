/*
 * Mutable request bean carrying the filters of an evaluation list query: a beginNum/endNum range,
 * gpCode, queryType, starScore, userName and isAllData, each exposed through a plain getter and
 * setter.
 */
package zhx.application.bean.serviceproviders;

public class EvaluateListRequest {

    /**
     * Every field is kept as text with no default, the range bounds and the score included, so an
     * unset value reads as null and the class does no parsing or checking of its own.
     */
    private String beginNum;
    private String endNum;
    private String gpCode;
    private String queryType;
    private String starScore;
    private String userName;
    private String isAllData;

    public String getBeginNum() {
        return beginNum;
    }

    public void setBeginNum(String beginNum) {
        this.beginNum = beginNum;
    }

    public String getEndNum() {
        return endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public String getGpCode() {
        return gpCode;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getStarScore() {
        return starScore;
    }

    public void setStarScore(String starScore) {
        this.starScore = starScore;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIsAllData() {
        return isAllData;
    }

    public void setIsAllData(String isAllData) {
        this.isAllData = isAllData;
    }
}
