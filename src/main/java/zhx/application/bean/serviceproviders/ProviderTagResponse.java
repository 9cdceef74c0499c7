package zhx.application.bean.serviceproviders;

import java.util.List;

/**
 * The tags a rating can carry (SERVICE_PROVIDER_TAG): perfect for a score above 7, imperfect for
 * the others. check is the screen's own mark of a tag the user picked.
 */
public class ProviderTagResponse {
    /**
     * A score of 8 out of 10 takes these tags; a score of 7 takes the imperfect ones.
     */
    private List<PerfectBean> perfect;
    private List<PerfectBean> imperfect;

    public List<PerfectBean> getPerfect() {
        return perfect;
    }

    public List<PerfectBean> getImperfect() {
        return imperfect;
    }

    public static class PerfectBean {
        private String name;
        private boolean check;

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * check starts false, so a freshly loaded list has no tag picked.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
