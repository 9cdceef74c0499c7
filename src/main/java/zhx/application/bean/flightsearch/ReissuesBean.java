package zhx.application.bean.flightsearch;

import java.io.Serializable;

/**
 * One row of a cabin's change table: the time span before departure, whether a change is allowed
 * ("Y") and its fixed charge.
 */
public class ReissuesBean implements Serializable {
    /**
     * Each row covers one span, with its own flag and charge.
     */
    private String reissueflightdateblock;
    /**
     * This is a text flag; only "Y" means a change is allowed.
     */
    private String applyreissue;
    /**
     * The charge is a string, so parse it before any arithmetic.
     */
    private String reissuefixedcharge;

    public String getReissueflightdateblock() {
        return reissueflightdateblock;
    }

    public String getApplyreissue() {
        return applyreissue;
    }

    public String getReissuefixedcharge() {
        return reissuefixedcharge;
    }
}
