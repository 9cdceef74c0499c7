/*
 * Holds the answer to the more-cabins request as read-only data: either errorMessage or
 * iFlightsVO, whose prices list gives each fare's key, amounts, seats left and cabins. The cabin
 * type reuses DepartureFlightResponseV2's shape through an empty subclass.
 */
package zhx.application.bean.flight;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the more-cabins request: every fare of the itinerary (iFlightsVO.prices), or an
 * errorMessage.
 */
public class PostionResopnse implements Serializable {
    private String errorMessage;
    private IFlightsVOBean iFlightsVO;

    public String getErrorMessage() {
        return errorMessage;
    }

    public IFlightsVOBean getIFlightsVO() {
        return iFlightsVO;
    }

    public static class IFlightsVOBean implements Serializable {
        private List<PricesBean> prices;

        public List<PricesBean> getPrices() {
            return prices;
        }

        /**
         * Has the same fields as DesFlightResponse's PricesBean but is a distinct type, so fares
         * from this answer must be copied field by field to go into a list of that type.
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
