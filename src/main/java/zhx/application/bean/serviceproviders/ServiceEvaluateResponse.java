package zhx.application.bean.serviceproviders;

import java.util.List;

/**
 * Details of one service provider (SERVICE_PROVIDER_EVALUATION), for its evaluate and details
 * screens: rank is today's place by score, lastRank yesterday's (empty when it had none),
 * leadRate the percentage of providers it scores above, detailEvaluation the score of each part
 * of the service (the radar chart).
 */
public class ServiceEvaluateResponse {
    private String gpCode;
    private String name;
    /**
     * The average score out of 10, as in ServiceResponse.
     */
    private String general;
    private String address;
    private String ticketSellerTel;
    private String type;
    /**
     * A lower rank is a better place, so rank "3" after lastRank "5" is a rise of two places.
     */
    private String rank;
    /**
     * Empty when there was no rank yesterday, so compare it with rank only when both are
     * non-empty.
     */
    private String lastRank;
    /**
     * A percentage: "80" would mean it scores above 80 of every 100 providers.
     */
    private String leadRate;
    private String businessHours;
    private String ticketType;
    private String vipService;
    private String upgradeSupport;
    private String saleVolume;
    private String years;
    private List<DetailEvaluationBean> detailEvaluation;

    public String getGpCode() {
        return gpCode;
    }

    public String getName() {
        return name;
    }

    public String getGeneral() {
        return general;
    }

    public String getAddress() {
        return address;
    }

    public String getTicketSellerTel() {
        return ticketSellerTel;
    }

    public String getType() {
        return type;
    }

    public String getRank() {
        return rank;
    }

    public String getLastRank() {
        return lastRank;
    }

    public String getLeadRate() {
        return leadRate;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getVipService() {
        return vipService;
    }

    public String getUpgradeSupport() {
        return upgradeSupport;
    }

    public String getSaleVolume() {
        return saleVolume;
    }

    public String getYears() {
        return years;
    }

    public List<DetailEvaluationBean> getDetailEvaluation() {
        return detailEvaluation;
    }

    /**
     * One part of the service (出票速度, 服务态度...) and its score out of 10.
     */
    public static class DetailEvaluationBean {
        private String name;
        /**
         * The score is text out of 10; parse it before drawing it on the radar chart.
         */
        private String score;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
