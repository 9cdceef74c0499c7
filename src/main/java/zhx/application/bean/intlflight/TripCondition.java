package zhx.application.bean.intlflight;

/**
 * One leg of an international search: departure and arrival city codes and the departure date
 * (yyyy-MM-dd).
 */
public class TripCondition {
    /**
     * There are no getters; the values are only read when the request is serialized.
     */
    private String depcity;
    private String arrcity;
    private String depDate;

    public void setDepcity(String depcity) {
        this.depcity = depcity;
    }

    public void setArrcity(String arrcity) {
        this.arrcity = arrcity;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }
}
