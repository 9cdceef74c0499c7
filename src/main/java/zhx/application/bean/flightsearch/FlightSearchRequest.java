package zhx.application.bean.flightsearch;

/**
 * Body of the domestic flight search (sent as JSON): dates "yyyy-MM-dd", city codes, airline filter,
 * segtype "S" one way or "R" round trip, and times, the poll round ("0" for the first request).
 */
public class FlightSearchRequest {
    private String depDate;
    private String arrDate;
    private String airline;
    private String depCityCode;
    private String arrCityCode;
    /**
     * Only "S" and "R" are described; nothing here checks the value.
     */
    private String segtype;
    /**
     * The poll round is sent as text, not a number; "0" marks the first request.
     */
    private String times;

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public String getArrDate() {
        return arrDate;
    }

    public void setArrDate(String arrDate) {
        this.arrDate = arrDate;
    }

    /**
     * There is no getter for airline or times; they are only read when the body is serialized to
     * JSON.
     */
    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getDepCityCode() {
        return depCityCode;
    }

    public void setDepCityCode(String depCityCode) {
        this.depCityCode = depCityCode;
    }

    public String getArrCityCode() {
        return arrCityCode;
    }

    public void setArrCityCode(String arrCityCode) {
        this.arrCityCode = arrCityCode;
    }

    public String getSegtype() {
        return segtype;
    }

    public void setSegtype(String segtype) {
        this.segtype = segtype;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
