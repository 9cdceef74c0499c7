package zhx.application.bean.flightsearch;

import java.io.Serializable;

/**
 * One row of a cabin's refund table: the time span before departure, whether a refund is allowed
 * ("Y") and its fixed charge.
 */
public class RefundsBean implements Serializable {
    /**
     * Each row covers one span, with its own flag and charge.
     */
    private String refundflightdateblock;
    /**
     * This is a text flag; only "Y" means a refund is allowed.
     */
    private String applyrefund;
    /**
     * The charge is a string, so parse it before any arithmetic.
     */
    private String refundfixedcharge;

    public String getRefundflightdateblock() {
        return refundflightdateblock;
    }

    public String getApplyrefund() {
        return applyrefund;
    }

    public String getRefundfixedcharge() {
        return refundfixedcharge;
    }
}
