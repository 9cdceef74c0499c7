/*
 * Models the outbound answer as a tree. The top holds flightInfo and conditionStr, and flightInfo
 * holds the list of itineraries. Each itinerary holds its keys, its lowest prices, one first
 * segment and its flights. A first segment carries the overall departure and arrival data, one
 * FlightVOsBean per flown flight and TransInfosBean entries for transfers. Each FlightsBean holds
 * prices, and each price holds its cabins. Every class down the tree is Serializable, so the whole
 * answer can be written out in one piece, and every member is read through getters only.
 */
package zhx.application.bean.flight;

import java.io.Serializable;
import java.util.List;

/**
 * Outbound (or one-way) itineraries of the reservation list: per itinerary its first segment
 * (one flight, or two with a transfer), its lowest price and face price, and its fares.
 */
public class DepartureFlightResponseV2 implements Serializable {
    /**
     * Single entry point to the itineraries; getFirstSegments on it returns the list.
     */
    private FlightInfoBean flightInfo;
    private String conditionStr;

    public FlightInfoBean getFlightInfo() {
        return flightInfo;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    /**
     * Static nested and Serializable like every class in this tree; adding a field whose type is
     * not Serializable would break serializing the whole answer.
     */
    public static class FlightInfoBean implements Serializable {
        private List<FirstSegmentsBean> firstSegments;

        public List<FirstSegmentsBean> getFirstSegments() {
            return firstSegments;
        }

        /**
         * One itinerary; firstSegmentKey and flightsKey name it to the cabin and price requests.
         */
        public static class FirstSegmentsBean implements Serializable {
            /**
             * Both keys are held as strings and are not parsed here, so they can be handed back
             * exactly as received.
             */
            private String firstSegmentKey;
            private String flightsKey;
            private String airlineCode;
            /**
             * Both lowest prices are strings; convert them before comparing, because string order
             * puts "1000" before "900".
             */
            private String lowestPrice;
            private String lowestFDPrice;
            private FirstSegmentBean firstSegment;
            /**
             * The itinerary's fares; each FlightsBean contributes its own prices list.
             */
            private List<FlightsBean> flights;

            public String getFirstSegmentKey() {
                return firstSegmentKey;
            }

            public String getFlightsKey() {
                return flightsKey;
            }

            public String getAirlineCode() {
                return airlineCode;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }

            public String getLowestFDPrice() {
                return lowestFDPrice;
            }

            public FirstSegmentBean getFirstSegment() {
                return firstSegment;
            }

            public List<FlightsBean> getFlights() {
                return flights;
            }

            /**
             * The way from the first departure to the last arrival; transMark "0" direct, "1" with a transfer.
             */
            public static class FirstSegmentBean implements Serializable {
                /**
                 * Itinerary-level endpoints: for a transfer itinerary flown A-B then B-C, depCity
                 * is A and arrCity is C, while B appears only in transInfos.
                 */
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
                /**
                 * One FlightVOsBean per flown flight, so one entry for a direct itinerary and two
                 * for one with a transfer.
                 */
                private List<FlightVOsBean> flightVOs;
                /**
                 * Stops between consecutive flights; with two flights there is one entry, holding
                 * the city and the stay between them.
                 */
                private List<TransInfosBean> transInfos;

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

                public List<FlightVOsBean> getFlightVOs() {
                    return flightVOs;
                }

                public List<TransInfosBean> getTransInfos() {
                    return transInfos;
                }

                /**
                 * One flown flight with its own airline, number, cities and times, which differ
                 * from the itinerary-level values above when a transfer joins two flights.
                 */
                public static class FlightVOsBean implements Serializable {
                    private String airlineCode;
                    private String airlineName;
                    private String flightNumber;
                    private String codeShare;
                    private String stopNum;
                    private String depCity;
                    private String arrCity;
                    private String depTerminal;
                    private String arrTerminal;
                    private String depDate;
                    private String arrDate;
                    private String depTime;
                    private String arrTime;
                    private String flyTime;
                    private String meal;
                    private String craf;

                    public String getAirlineCode() {
                        return airlineCode;
                    }

                    public String getAirlineName() {
                        return airlineName;
                    }

                    public String getFlightNumber() {
                        return flightNumber;
                    }

                    public String getCodeShare() {
                        return codeShare;
                    }

                    public String getStopNum() {
                        return stopNum;
                    }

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

                    public String getFlyTime() {
                        return flyTime;
                    }

                    public String getMeal() {
                        return meal;
                    }

                    public String getCraf() {
                        return craf;
                    }
                }

                /**
                 * One transfer stop, matching the station and time pair that TransitTipsBean
                 * holds.
                 */
                public static class TransInfosBean implements Serializable {
                    private String transCity;
                    private String transTime;

                    public String getTransCity() {
                        return transCity;
                    }

                    public String getTransTime() {
                        return transTime;
                    }
                }
            }

            /**
             * Carries only prices; flight details are in FirstSegmentBean's flightVOs.
             */
            public static class FlightsBean implements Serializable {
                private List<PricesBean> prices;

                public List<PricesBean> getPrices() {
                    return prices;
                }

                /**
                 * One fare: its key, two price strings, the seats left as a string, and the cabins
                 * it books.
                 */
                public static class PricesBean implements Serializable {
                    private String priceKey;
                    private String gpPrice;
                    private String fdPrice;
                    private String leftTicketNum;
                    /**
                     * Each cabin names its own flightNumber, so a fare over two flights can list
                     * one cabin for each.
                     */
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

                    /**
                     * The cabin of one flight within a fare; its flightNumber links it to the
                     * FlightVOsBean with the same flightNumber.
                     */
                    public static class CabinsBean implements Serializable {
                        private String flightNumber;
                        private String serviceLevel;
                        private String seatCode;
                        private String refundInfo;

                        public String getFlightNumber() {
                            return flightNumber;
                        }

                        public String getServiceLevel() {
                            return serviceLevel;
                        }

                        public String getSeatCode() {
                            return seatCode;
                        }

                        public String getRefundInfo() {
                            return refundInfo;
                        }
                    }
                }
            }
        }
    }
}
