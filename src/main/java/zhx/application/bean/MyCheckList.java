package zhx.application.bean;

import java.util.List;

/**
 * 我的机票值机列表: the logged-in user's official-card tickets that can still be checked in online,
 * one flight segment of one passenger per entry.
 */
public class MyCheckList {

    private List<ResultBean> result;

    /**
     * Null when the answer has no result field, while TicketCheckInAdapter needs a non-null list.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String passengerName;

        /** 证件号. */
        private String idNumber;

        /** 票号: what the check-in screen is opened with (certificate type "TK"). */
        private String ticketNo;

        /**
         * AppUtil maps this code to the logo and the name shown before flightNo.
         */
        private String airlineCode;

        /**
         * Sent to the check-in SDK as FLIGHT_NO and shown after the airline name.
         */
        private String flightNo;

        private String depAirportName;

        private String arrAirportName;

        /**
         * Dates and times are shown exactly as received; nothing here parses them.
         */
        private String depDate;

        private String depTime;

        private String arrDate;

        private String arrTime;

        public String getPassengerName() {
            return passengerName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getAirlineCode() {
            return airlineCode;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public String getDepAirportName() {
            return depAirportName;
        }

        public String getArrAirportName() {
            return arrAirportName;
        }

        public String getDepDate() {
            return depDate;
        }

        public String getDepTime() {
            return depTime;
        }

        public String getArrDate() {
            return arrDate;
        }

        public String getArrTime() {
            return arrTime;
        }
    }
}
