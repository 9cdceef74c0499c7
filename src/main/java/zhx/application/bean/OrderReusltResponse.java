/*
 * Carries the outcome of placing an order: a success flag, the local order number, the ticketing
 * deadline and airline, and one result per flight segment. Every value is read through getters
 * only. The nested result type is Serializable too, so the whole response, list included, can be
 * serialized.
 */
package zhx.application.bean;

import java.io.Serializable;
import java.util.List;

/**
 * COMMIT_FLIGHT 的应答：下单是否成功，本地订单号，出票时限，航司，每个航段的订单结果；失败时 errorMessage。
 */
public class OrderReusltResponse implements Serializable {
    private boolean success;
    private String errorMessage;
    private String orderNoLocal;
    private String ticketTimeLimit;
    private String airline;
    private List<FlightOrderResult> flightOrderResults;

    /**
     * success is a primitive, so it reads false when nothing sets it.
     */
    public boolean getSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getOrderNoLocal() {
        return orderNoLocal;
    }

    public String getTicketTimeLimit() {
        return ticketTimeLimit;
    }

    public String getAirline() {
        return airline;
    }

    public List<FlightOrderResult> getFlightOrderResults() {
        return flightOrderResults;
    }

    /**
     * 一个航段的订单结果：航班号和应付总价。
     */
    public static class FlightOrderResult implements Serializable {
        private String flightNo;
        private String totalPay;

        public String getFlightNo() {
            return flightNo;
        }

        public String getTotalPay() {
            return totalPay;
        }
    }
}
