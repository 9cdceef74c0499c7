/*
 * Describes one search-history route and decides when two entries count as the same search: same
 * codes, departure date and trip kind, and the same return date only for round trips. City names
 * and the deptType and arriType values play no part.
 */
package zhx.application.bean.flight;

import java.util.Objects;

/**
 * One searched route of the search history: departure and arrival names, codes and countries, the
 * dates (yyyy-MM-dd) and whether it was a round trip. A model without any city is the list's
 * "clear history" entry.
 */
public class TicketHisModel {
    private String dept;
    private String deptCodes;
    private String deptType;
    private String arri;
    private String arriCodes;
    private String arriType;
    private String deptDate;
    private String rtnDate;
    private boolean goBackLine;

    public String getDept() {
        return dept;
    }

    public String getDeptCodes() {
        return deptCodes;
    }

    public String getDeptType() {
        return deptType;
    }

    public String getArri() {
        return arri;
    }

    public String getArriCodes() {
        return arriCodes;
    }

    public String getArriType() {
        return arriType;
    }

    public String getDeptDate() {
        return deptDate;
    }

    /**
     * deptDate feeds equals and hashCode, so changing it on a model already held in a HashSet or
     * used as a HashMap key makes later lookups miss it.
     */
    public void setDeptDate(String deptDate) {
        this.deptDate = deptDate;
    }

    public String getRtnDate() {
        return rtnDate;
    }

    public void setRtnDate(String rtnDate) {
        this.rtnDate = rtnDate;
    }

    public boolean getGoBackLine() {
        return goBackLine;
    }

    public boolean isDeleteHis() {
        // Tests for null only, so a model whose names and codes are empty strings is not the clear
        // entry.
        return dept == null && deptCodes == null && arri == null && arriCodes == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketHisModel)) return false;
        TicketHisModel that = (TicketHisModel) o;
        // The last clause is true whenever goBackLine is false. Two one-way entries that differ
        // only in rtnDate are therefore equal, while two round trips that differ only in rtnDate
        // are not.
        return goBackLine == that.goBackLine && Objects.equals(deptCodes, that.deptCodes)
                && Objects.equals(arriCodes, that.arriCodes) && Objects.equals(deptDate, that.deptDate)
                && (!goBackLine || Objects.equals(rtnDate, that.rtnDate));
    }

    @Override
    public int hashCode() {
        // Leaves out rtnDate so that one-way entries equal under equals despite different return
        // dates still hash alike. Round trips that differ only in rtnDate then share a hash, which
        // the contract allows.
        return Objects.hash(deptCodes, arriCodes, deptDate, goBackLine);
    }
}
