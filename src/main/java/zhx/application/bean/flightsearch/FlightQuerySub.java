/*
 * Holds one flight segment that the booking page fills only through setters; no getter is shown,
 * so nothing here reads the values back.
 */
package zhx.application.bean.flightsearch;

/**
 * 一个航段：出发、到达城市三字码，出发日期，航班号，舱位，运价 key 和航线类型。
 */
public class FlightQuerySub {
    private String depport;
    private String arrport;
    private String depDate;
    private String flightNo;
    private String cabin;
    private String priceKey;
    private String lineType;

    /**
     * Each setter stores its argument as given, with no trimming, format check or null check, so
     * callers must pass values already in the form the receiver expects.
     */
    public void setDepport(String depport) {
        this.depport = depport;
    }

    public void setArrport(String arrport) {
        this.arrport = arrport;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setPriceKey(String priceKey) {
        this.priceKey = priceKey;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }
}
