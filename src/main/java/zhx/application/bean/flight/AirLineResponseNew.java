/*
 * Wraps the list of airline choices; each entry pairs a code with a name, and entries can also be
 * built in code through the public constructor.
 */
package zhx.application.bean.flight;

import java.util.List;

/**
 * The airlines that can be chosen on the search form.
 */
public class AirLineResponseNew {
    private List<AirlinesBean> airlines;

    public List<AirlinesBean> getAirlines() {
        return airlines;
    }

    /**
     * Static nested, so it can be created without an outer AirLineResponseNew instance.
     */
    public static class AirlinesBean {
        private String airlineCode;
        private String airlineName;

        public AirlinesBean(String airlineCode, String airlineName) {
            this.airlineCode = airlineCode;
            this.airlineName = airlineName;
        }

        public String getAirlineCode() {
            return airlineCode;
        }

        public String getAirlineName() {
            return airlineName;
        }
    }
}
