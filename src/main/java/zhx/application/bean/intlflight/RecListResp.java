package zhx.application.bean.intlflight;

import java.util.List;

/**
 * Answer of the international recommendation search: code 0 means success, msg says why not;
 * iTravelsRecommend holds the outbound results (firstSegments).
 */
public class RecListResp {
    /**
     * Check code before reading iTravelsRecommend; any value other than 0 is a failure, and msg
     * gives the reason.
     */
    private int code;
    private String msg;
    private ITravelsRecommendEntity iTravelsRecommend;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ITravelsRecommendEntity getiTravelsRecommend() {
        return iTravelsRecommend;
    }

    public static class ITravelsRecommendEntity {
        /**
         * This may be null or empty when no result was found.
         */
        private List<FirstSegmentsEntity> firstSegments;

        public List<FirstSegmentsEntity> getFirstSegments() {
            return firstSegments;
        }
    }
}
