/*
 * Defines analytics event hooks for flight search, ticket, login, registration, page view,
 * sorting, filtering and flight-list screens. Every method here has an empty body. Calls therefore
 * record nothing and ignore all their arguments, whatever values callers pass. Callers can invoke
 * any of them in any order without side effects.
 */
package zhx.application.util;

import android.content.Context;

import java.util.ArrayList;

public class SensorsUtils {

    public static void setQueryFlightEvent(String startCityName,String endCityName,String fromName,String leaveDate,String tripDate,String isDirect,String typeName) {
    }

    public static void setTicketInformationEvent(String price,String isDirect) {

    }

    public static void setLoginEvent() {

    }

    public static void setRegisterEvent() {

    }

    public static void setPageViewEvent(String pageTitle) {

    }

    public static void setMoreCabinEvent() {

    }

    public static void setButtonClickEvent(String buttonId, String buttonName, String buttonGroup) {

    }
    public static void setTimeSortEvent(String with) {

    }
    public static void setPriceSortEvent(String withType) {

    }
    /**
     * The raw ArrayList parameters carry no element type, and the body is empty, so any list
     * contents are accepted.
     */
    public static void setFlightScreeningEvent(ArrayList SelectedTimeList,ArrayList SelectedAirlineList,ArrayList SelectedAirportList,
                                     ArrayList SelectedCabinsList,ArrayList SelectedChangePricesList,boolean isDirect) {

    }
    /**
     * Takes a Context but does no setup, so no other method depends on calling it first.
     */
    public static void setCommonData(Context application) {

    }

    public static void setInternationalServiceEvent(String startCityName,String endCityName,String fromName,String leaveDate,String tripDate,String typeName) {

    }

    public static void setFlightDynamicsEvent(String flightNum,String flightDate,String flightId,String startCity,String endCity) {

    }

    public static void setFlightListPageEvent(String startCityName, String endCityName,String fromDate,boolean isRound) {

    }

    public static void setInternationalFlightListPageEvent(String startCityName,String endCityName, String fromDate,boolean isRound,String countryName,boolean isDirect) {

    }
}
