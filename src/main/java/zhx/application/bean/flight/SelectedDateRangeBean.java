/*
 * Holds the dates picked for a flight search and turns them into display text. When firstDate and
 * lastDate are unset, they are derived from departureDate and returnDate, and getSelectedDateRange
 * combines those two getters into one two-line string. Each derived value is stored back into its
 * field on first use. Setting departureDate or returnDate afterwards therefore does not change
 * text already derived; the matching setters must be called to reset it.
 */
package zhx.application.bean.flight;

import java.io.Serializable;

import zhx.application.util.DateUtil;
import zhx.application.util.DateUtils;
import zhx.application.util.TextUtils;

public class SelectedDateRangeBean implements Serializable {
    private String firstDate;
    private String lastDate;
    private String month;
    private String selectedDateRange;
    private String departureDate;
    private String returnDate;
    private String departureWeek;
    private String returnWeek;
    /**
     * 0：单程目的地，1：往返，2：起飞日期，3：回程
     */
    private int type;

    public String getFirstDate() {
        // Derives the value lazily from a dash-separated departure date, so yyyy-MM-dd becomes
        // yyyy.MM.dd. The replacement string escapes the dot so that a plain dot is inserted, and
        // the result is cached in firstDate.
        if (TextUtils.isEmpty(firstDate) && !TextUtils.isEmpty(departureDate))
            firstDate = departureDate.replaceAll("-", "\\.");
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public String getLastDate() {
        // Uses the same lazy derivation from returnDate. For a one-way trip with no returnDate it
        // stays empty, which makes getSelectedDateRange repeat the first date on both lines.
        if (TextUtils.isEmpty(lastDate) && !TextUtils.isEmpty(returnDate))
            lastDate = returnDate.replaceAll("-", "\\.");
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * When no range text was set, it is built and kept once, with the first date and the last date
     * (or the first date again when there is no last date) on two lines separated by a newline.
     */
    public String getSelectedDateRange() {
        if (TextUtils.isEmpty(selectedDateRange))
            selectedDateRange = getFirstDate() + "\n" + (TextUtils.isEmpty(getLastDate()) ? getFirstDate() : getLastDate());
        return selectedDateRange;
    }

    public void setSelectedDateRange(String selectedDateRange) {
        this.selectedDateRange = selectedDateRange;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    /**
     * The no-argument week getters pass false for isSearch, so the branch that compares against
     * the current date is skipped.
     */
    public String getDepartureWeek() {
        return getDepartureWeek(false);
    }

    public String getDepartureWeek(boolean isSearch) {
        String startCurrentDate = DateUtils.getCurrentDate();
        if (!TextUtils.equals(departureDate, startCurrentDate) && isSearch) {
            TextUtils.equals(departureDate, DateUtils.getDateAfter(startCurrentDate));
        }
        return TextUtils.isEmpty("") ? DateUtil.getWhatDayWeek(departureDate) : "";
    }

    public void setDepartureWeek(String departureWeek) {
        this.departureWeek = departureWeek;
    }

    public String getReturnWeek() {
        return getReturnWeek(false);
    }

    public String getReturnWeek(boolean isSearch) {
        String endCurrentDate = DateUtils.getCurrentDate();
        if (!TextUtils.equals(returnDate, endCurrentDate) && isSearch) {
            TextUtils.equals(returnDate, DateUtils.getDateAfter(endCurrentDate));
        }
        return TextUtils.isEmpty("") ? DateUtil.getWhatDayWeek(returnDate) : "";
    }

    public void setReturnWeek(String returnWeek) {
        this.returnWeek = returnWeek;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints only the stored fields, so a firstDate, lastDate or range not yet derived by its
        // getter shows as null, and the two week fields are left out.
        return "SelectedDateRangeBean{" +
                "firstDate='" + firstDate + '\'' +
                ", lastDate='" + lastDate + '\'' +
                ", month='" + month + '\'' +
                ", selectedDateRange='" + selectedDateRange + '\'' +
                ", departureDate='" + departureDate + '\'' +
                ", returnDate='" + returnDate + '\'' +
                ", type=" + type +
                '}';
    }
}
