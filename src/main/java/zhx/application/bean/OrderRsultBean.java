/*
 * Holds the display strings of an outbound and a return trip for the booking result: departure,
 * arrival, flight name and date for each. The class exposes getters only.
 */
package zhx.application.bean;

import java.io.Serializable;

/**
 * 预订结果页展示的行程：去程、回程的出发和到达、航班名称、日期。
 */
public class OrderRsultBean implements Serializable {
    private String depTowardsTrip;
    private String arrTowardsTrip;
    private String towardsAirPlanName;
    private String towardsDate;
    /**
     * Return-leg counterparts of the four outbound fields above.
     */
    private String depReturnTrip;
    private String arrReturnTrip;
    private String returnAirPlanName;
    private String returnDate;

    public String getDepTowardsTrip() {
        return depTowardsTrip;
    }

    public String getArrTowardsTrip() {
        return arrTowardsTrip;
    }

    public String getTowardsAirPlanName() {
        return towardsAirPlanName;
    }

    public String getTowardsDate() {
        return towardsDate;
    }

    public String getDepReturnTrip() {
        return depReturnTrip;
    }

    public String getArrReturnTrip() {
        return arrReturnTrip;
    }

    public String getReturnAirPlanName() {
        return returnAirPlanName;
    }

    public String getReturnDate() {
        return returnDate;
    }
}
