package zhx.application.bean.flight;

import java.io.Serializable;

/**
 * Outbound flight answer; the flight list reuses its airline filter entry for the filter pop-up.
 */
public class DepartureFlightResponse implements Serializable {

    /**
     * One airline choice of the filter: its two-letter code and its name.
     */
    public static class AirlineFilterBean implements Serializable {
        /**
         * Same fields as AirLineResponseNew.AirlinesBean, but the types are unrelated, so
         * converting between them means copying code and name by hand.
         */
        private String airlineCode;
        private String airlineName;

        public String getAirlineCode() {
            return airlineCode;
        }

        public void setAirlineCode(String airlineCode) {
            this.airlineCode = airlineCode;
        }

        public String getAirlineName() {
            return airlineName;
        }

        public void setAirlineName(String airlineName) {
            this.airlineName = airlineName;
        }
    }
}
