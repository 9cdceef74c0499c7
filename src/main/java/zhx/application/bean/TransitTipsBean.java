package zhx.application.bean;

/**
 * What the transit tip shows: the transfer city and stay of the outbound leg and of the return leg,
 * and the tip's type: "0" one-way transfer, "1" outbound transfer, "2" return transfer, "3" both.
 */
public class TransitTipsBean {
    private String departureTransitStation;
    private String departureTransitTime;
    private String returnTransitStation;
    private String returnTransitTime;
    private String type;

    /** One transfer: its city and stay fill the outbound fields. */
    public TransitTipsBean(String transitStation, String transitTime, String type) {
        // With this constructor the return fields stay null until setReturnTransitStation and
        // setReturnTransitTime fill them.
        this.departureTransitStation = transitStation;
        this.departureTransitTime = transitTime;
        this.type = type;
    }

    /** Transfers on both legs. */
    public TransitTipsBean(String departureTransitStation, String departureTransitTime,
                           String returnTransitStation, String returnTransitTime, String type) {
        this.departureTransitStation = departureTransitStation;
        this.departureTransitTime = departureTransitTime;
        this.returnTransitStation = returnTransitStation;
        this.returnTransitTime = returnTransitTime;
        this.type = type;
    }

    public String getDepartureTransitStation() {
        return departureTransitStation;
    }

    /**
     * The stay is kept as given text; no unit is checked here.
     */
    public String getDepartureTransitTime() {
        return departureTransitTime;
    }

    public String getReturnTransitStation() {
        return returnTransitStation;
    }

    /**
     * Adds the return leg after construction; type has no setter and keeps the constructor's
     * value.
     */
    public void setReturnTransitStation(String returnTransitStation) {
        this.returnTransitStation = returnTransitStation;
    }

    public String getReturnTransitTime() {
        return returnTransitTime;
    }

    public void setReturnTransitTime(String returnTransitTime) {
        this.returnTransitTime = returnTransitTime;
    }

    public String getType() {
        return type;
    }
}
