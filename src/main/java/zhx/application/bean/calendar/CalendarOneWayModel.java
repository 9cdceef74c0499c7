/*
 * Carries the route and entry context for a one-way date picker. Every constructor turns
 * showTicketTip on; only its setter can turn it off.
 */
package zhx.application.bean.calendar;

import java.io.Serializable;

public class CalendarOneWayModel implements Serializable {
    public String org;
    public String dst;
    public String orgTrans;      //起点中文名
    public String dstTrans;     // 终点中文名
    /**
     * Set to "ticketBook" by the two-argument constructor and left null by no constructor. The
     * single-argument constructor stores whatever it is given.
     */
    public String fromType;     // 跳转来源
    private boolean showTicketTip;  // 某些地方不显示客服电话
    public String productId;
    public String companyCode;

    public CalendarOneWayModel(String org, String dst) {
        this.fromType = "ticketBook";
        this.showTicketTip = true;
        this.org = org;
        this.dst = dst;
    }

    /**
     * Leaves org, dst, companyCode and productId null.
     */
    public CalendarOneWayModel(String fromType) {
        this.showTicketTip = true;
        this.fromType = fromType;
    }

    /**
     * productId is never set by any constructor and must be assigned directly.
     */
    public CalendarOneWayModel(String org, String dst, String fromType, String companyCode) {
        this.showTicketTip = true;
        this.org = org;
        this.dst = dst;
        this.fromType = fromType;
        this.companyCode = companyCode;
    }


    public void setOrgTrans(String orgTrans) {
        this.orgTrans = orgTrans;
    }

    public void setDstTrans(String dstTrans) {
        this.dstTrans = dstTrans;
    }

    public void setShowTicketTip(boolean showTicketTip) {
        this.showTicketTip = showTicketTip;
    }

    public boolean isShowTicketTip() {
        return showTicketTip;
    }
}
