/*
 * Groups the direct and connecting flights of one search result; getAllFlights chooses among them
 * by a numeric type.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;
import java.util.ArrayList;

public class TripsBean implements Serializable {
    private ArrayList<FlightInfoBean> flights;
    private ArrayList<FlightInfoBean> connectingFlights;

    public ArrayList<FlightInfoBean> getFlights() {
        return flights;
    }

    public void setFlights(ArrayList<FlightInfoBean> flights) {
        this.flights = flights;
    }

    public ArrayList<FlightInfoBean> getConnectingFlights() {
        return connectingFlights;
    }

    public void setConnectingFlights(ArrayList<FlightInfoBean> connectingFlights) {
        this.connectingFlights = connectingFlights;
    }

    /**
     * @param type 1:所有航班
     *             2：直飞
     *             3:中转
     * @return 根据type获取对应航班
     */
    public ArrayList<FlightInfoBean> getAllFlights(int type) {
        // Type 1 copies both lists into a new one, direct flights first. flights must be non-null
        // in this case, since addAll(null) throws, while connectingFlights may be null.
        if (type == 1) {
            ArrayList<FlightInfoBean> allFlights = new ArrayList<>();
            allFlights.addAll(getFlights());
            if (getConnectingFlights() != null) {
                allFlights.addAll(getConnectingFlights());
            }
            return allFlights;
        } else if (type == 2) {
            // Types 2 and 3 return the stored lists themselves, possibly null, so changes to the
            // result alter this bean. Any other type gets a new empty list.
            return getFlights();
        } else if (type == 3) {
            return getConnectingFlights();
        }
        return new ArrayList<>();
    }
}
