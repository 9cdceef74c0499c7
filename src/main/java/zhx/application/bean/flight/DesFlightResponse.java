/*
 * Holds the round-trip search answer as a read-only tree. The response's firstSegment wraps a list
 * of FlightsBean itineraries, and each carries its two keys, its segments (legs in flightVOs,
 * transfers in transInfos) and its fares (priceKey, amounts, seats left and cabins). Every method
 * returns its field as stored and there are no setters, so values reach the tree without these
 * methods. An itinerary's firstSegmentKey and flightsKey, plus one fare's priceKey, are what
 * PostionRequest and PriceRequest carry back. The leg, transfer and cabin types reuse
 * DepartureFlightResponseV2's shapes through empty subclasses.
 */
package zhx.application.bean.flight;

import java.io.Serializable;
import java.util.List;

/**
 * Round-trip itineraries of the reservation list: each with its outbound and return segment
 * (getSegments() 0 and 1) and its fares, whose cabins name the flight they are for.
 */
public class DesFlightResponse implements Serializable {
    private FirstSegmentBeanX firstSegment;
    private String conditionStr;

    public FirstSegmentBeanX getFirstSegment() {
        return firstSegment;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    public static class FirstSegmentBeanX implements Serializable {
        /**
         * Null unless filled, since the field has no initializer, and getFlights returns it
         * unguarded, so callers must check it before iterating.
         */
        private List<FlightsBean> flights;

        public List<FlightsBean> getFlights() {
            return flights;
        }

        public static class FlightsBean implements Serializable {
            private String firstSegmentKey;
            private String flightsKey;
            /**
             * Nothing here checks the list's size, so reading the return segment with get(1) on a
             * one-segment list throws IndexOutOfBoundsException.
             */
            private List<SegmentsBean> segments;
            private List<PricesBean> prices;

            public String getFirstSegmentKey() {
                return firstSegmentKey;
            }

            public String getFlightsKey() {
                return flightsKey;
            }

            public List<SegmentsBean> getSegments() {
                return segments;
            }

            public List<PricesBean> getPrices() {
                return prices;
            }

            public static class SegmentsBean implements Serializable {
                private String depCity;
                private String arrCity;
                private String depTerminal;
                private String arrTerminal;
                private String depDate;
                private String arrDate;
                private String depTime;
                private String arrTime;
                private String addDays;
                private String transMark;
                private List<FlightVOSBeanX> flightVOs;
                private List<TransInfosBeanX> transInfos;

                public String getDepCity() {
                    return depCity;
                }

                public String getArrCity() {
                    return arrCity;
                }

                public String getDepTerminal() {
                    return depTerminal;
                }

                public String getArrTerminal() {
                    return arrTerminal;
                }

                public String getDepDate() {
                    return depDate;
                }

                public String getArrDate() {
                    return arrDate;
                }

                public String getDepTime() {
                    return depTime;
                }

                public String getArrTime() {
                    return arrTime;
                }

                public String getAddDays() {
                    return addDays;
                }

                public String getTransMark() {
                    return transMark;
                }

                public List<FlightVOSBeanX> getFlightVOs() {
                    return flightVOs;
                }

                public List<TransInfosBeanX> getTransInfos() {
                    return transInfos;
                }

                /**
                 * Adds nothing to the parent leg type; only the local name differs. A plain
                 * FlightVOsBean of DepartureFlightResponseV2 is not an instance of this class, so
                 * it can't go into this list.
                 */
                public static class FlightVOSBeanX extends DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean.FirstSegmentBean.FlightVOsBean {
                }

                public static class TransInfosBeanX extends DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean.FirstSegmentBean.TransInfosBean {
                }
            }

            /**
             * One fare of the itinerary. Its amounts and leftTicketNum are strings, so they must
             * be parsed before any arithmetic or size comparison.
             */
            public static class PricesBean implements Serializable {
                private String priceKey;
                private String gpPrice;
                private String fdPrice;
                private String leftTicketNum;
                private List<CabinsBean> cabins;

                public String getPriceKey() {
                    return priceKey;
                }

                public String getGpPrice() {
                    return gpPrice;
                }

                public String getFdPrice() {
                    return fdPrice;
                }

                public String getLeftTicketNum() {
                    return leftTicketNum;
                }

                public List<CabinsBean> getCabins() {
                    return cabins;
                }

                public static class CabinsBean extends DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean.FlightsBean.PricesBean.CabinsBean {
                }
            }
        }
    }
}
