/*
 * Holds the read-only answer that starts the order form. travelPlan gives the trip: priceDetail
 * with whole-number amounts, segments with their legs (each with its own cabin) and transfers, and
 * passenger notices. Beside it sit the insurance products, the saved contacts plus the latest one,
 * mailing defaults in postInfo, priceChange, airlineFfpInfo, certificate types and the tip dialog.
 * Getters return the stored objects themselves, so changing a returned list or bean changes this
 * response. Only LatestContactBean and DefaultAddrBean have setters; every other field is filled
 * without calling this class.
 */
package zhx.application.bean.flight;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zhx.application.bean.PopDialogModel;
import zhx.application.bean.common.CertTypeModel;

/**
 * Answer of the fare choice, what the order form starts from: the travel plan (segments, price
 * detail, notices), the insurance products, the contacts and mailing defaults, or an errorMessage.
 */
public class PriceResponse implements Serializable {
    private String errorMessage;
    /**
     * Null unless filled. Every path to the segments, fare detail and notices goes through it, so
     * callers must check it before descending.
     */
    private TravelPlanBean travelPlan;
    /**
     * Null rather than empty when never filled, since the field has no initializer.
     */
    private List<InsuranceBean> insuranceProducts;
    /**
     * Saved contacts in the order received. The object in latestContact is of another type, so it
     * is always a separate object even when its fields match an entry here, and editing it leaves
     * this list untouched.
     */
    private List<ContactInfosBean> contactInfos;
    /**
     * Has the same fields as an entry of contactInfos but is a separate type with setters, so
     * callers can edit it in place. A ContactInfosBean can't be assigned here without copying.
     */
    private LatestContactBean latestContact;
    /**
     * Null unless filled. The default address sits one level further down, so reaching it takes
     * two null checks.
     */
    private PostInfoBean postInfo;
    /**
     * Held as text, not as a number or boolean, so any test on it compares strings.
     */
    private String priceChange;
    private AirlineFfpInfoBean airlineFfpInfo;
    /** 这次行程可用的证件类型，新增乘机人时给编辑页 */
    private ArrayList<CertTypeModel> ikList;
    /** 打开下单页时弹出的提示（isPop 为真时弹出） */
    private PopDialogModel tipResult;

    public String getErrorMessage() {
        return errorMessage;
    }

    public TravelPlanBean getTravelPlan() {
        return travelPlan;
    }

    public List<InsuranceBean> getInsuranceProducts() {
        return insuranceProducts;
    }

    public List<ContactInfosBean> getContactInfos() {
        return contactInfos;
    }

    public LatestContactBean getLatestContact() {
        return latestContact;
    }

    public PostInfoBean getPostInfo() {
        return postInfo;
    }

    public String getPriceChange() {
        return priceChange;
    }

    public AirlineFfpInfoBean getAirlineFfpInfo() {
        return airlineFfpInfo;
    }

    /**
     * Returns the ArrayList itself, so adding certificate types to it changes what later callers
     * of this response see.
     */
    public ArrayList<CertTypeModel> getIkList() {
        return ikList;
    }

    public PopDialogModel getTipResult() {
        return tipResult;
    }

    /**
     * The trip part of the answer. single and is2USA are primitives, so they read false when never
     * set, which looks the same as an explicit false.
     */
    public static class TravelPlanBean implements Serializable {
        private boolean single;
        private boolean is2USA;
        private String airline;
        private String airlineName;
        private PriceDetailBean priceDetail;
        /**
         * Segments in list order. Nothing here ties the list's size to single, so a caller reading
         * index 1 must check the size first.
         */
        private List<SegmentsBean> segments;
        private List<PsgNoticesBean> psgNotices;

        public boolean isSingle() {
            return single;
        }

        /**
         * The field name already starts with "is", and the boolean getter adds another, giving
         * isIs2USA.
         */
        public boolean isIs2USA() {
            return is2USA;
        }

        public String getAirline() {
            return airline;
        }

        public String getAirlineName() {
            return airlineName;
        }

        public PriceDetailBean getPriceDetail() {
            return priceDetail;
        }

        public List<SegmentsBean> getSegments() {
            return segments;
        }

        public List<PsgNoticesBean> getPsgNotices() {
            return psgNotices;
        }

        /**
         * Amounts are ints, so whole units only, and each reads 0 when never set; a zero can't
         * tell a missing amount from a free one. totalPrice is returned as stored. Nothing here
         * adds baseFare and the three taxes, so a display that sums them may differ from it.
         */
        public static class PriceDetailBean implements Serializable {
            private int baseFare;
            private int taxCN;
            private int taxYQ;
            private int taxOther;
            private int totalPrice;

            public int getBaseFare() {
                return baseFare;
            }

            public int getTaxCN() {
                return taxCN;
            }

            public int getTaxYQ() {
                return taxYQ;
            }

            public int getTaxOther() {
                return taxOther;
            }

            public int getTotalPrice() {
                return totalPrice;
            }
        }

        /**
         * Same fields as DesFlightResponse's segment except addDays. Its legs use a class of its
         * own rather than DepartureFlightResponseV2's leg type, while its transfers still reuse
         * that response's type.
         */
        public static class SegmentsBean implements Serializable {
            private String depCity;
            private String arrCity;
            private String depTerminal;
            private String arrTerminal;
            private String depDate;
            private String arrDate;
            private String depTime;
            private String arrTime;
            private String transMark;
            /**
             * Legs of this segment, each with its own cabin, so a segment flown on two legs can
             * have two seat codes.
             */
            private List<FlightVOSBean> flightVOs;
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

            public String getTransMark() {
                return transMark;
            }

            public List<FlightVOSBean> getFlightVOs() {
                return flightVOs;
            }

            public List<TransInfosBean> getTransInfos() {
                return transInfos;
            }

            /**
             * One leg with its own airline, flight number, cities and terminals. All its dates,
             * times and flyTime are strings, so any duration or ordering work needs parsing first.
             */
            public static class FlightVOSBean implements Serializable {
                private String airlineCode;
                private String airlineName;
                private String flightNumber;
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
                private CabinBean cabin;

                public String getAirlineCode() {
                    return airlineCode;
                }

                public String getAirlineName() {
                    return airlineName;
                }

                public String getFlightNumber() {
                    return flightNumber;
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

                public CabinBean getCabin() {
                    return cabin;
                }

                /**
                 * Cabin of one leg. The leg's cabin field is null unless filled, so check
                 * getCabin's result before reading seatCode or refundInfo.
                 */
                public static class CabinBean implements Serializable {
                    private String serviceLevel;
                    private String seatCode;
                    private String refundInfo;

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

            /**
             * Adds nothing to DepartureFlightResponseV2's transfer type; only the local name
             * differs, so objects of that parent type can't be placed in this list.
             */
            public static class TransInfosBean extends DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean.FirstSegmentBean.TransInfosBean {
            }
        }

        /**
         * One notice as a title and body pair; the list keeps the order in which it was filled.
         */
        public static class PsgNoticesBean implements Serializable {
            private String noticeTitle;
            private String notice;

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public String getNotice() {
                return notice;
            }
        }
    }

    /**
     * Wraps a single ffpCode. The wrapper itself is null unless filled, so reading the code takes
     * two null checks.
     */
    public static class AirlineFfpInfoBean implements Serializable {
        private String ffpCode;

        public String getFfpCode() {
            return ffpCode;
        }
    }

    /**
     * One insurance offer. premium is a string, so adding it to ticket amounts needs parsing, and
     * id is text, unlike the int ids of the contact and address beans.
     */
    public static class InsuranceBean implements Serializable {
        private String id;
        private String prodctName;
        private String productDesc;
        private String premium;

        public String getId() {
            return id;
        }

        public String getProdctName() {
            return prodctName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getPremium() {
            return premium;
        }
    }

    /**
     * A saved contact, read-only here. id and op_id are ints and read 0 when never filled.
     * rowCount, pageNumber, pageSize, isDelete and isUpdate are strings, so any test on them
     * compares text.
     */
    public static class ContactInfosBean implements Serializable {
        private int id;
        private String name;
        private String telePhone;
        private String email;
        private String rowCount;
        private int op_id;
        private String pageNumber;
        private String pageSize;
        /**
         * Three phone fields beside telePhone; nothing here joins them or picks one.
         */
        private String phone_one;
        private String phone_two;
        private String phone_thr;
        private String isDelete;
        private String isUpdate;
        private String lastUpdateTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTelePhone() {
            return telePhone;
        }

        public String getEmail() {
            return email;
        }

        public String getRowCount() {
            return rowCount;
        }

        public int getOp_id() {
            return op_id;
        }

        public String getPageNumber() {
            return pageNumber;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getPhone_one() {
            return phone_one;
        }

        public String getPhone_two() {
            return phone_two;
        }

        public String getPhone_thr() {
            return phone_thr;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }
    }

    /**
     * Field-for-field the same as ContactInfosBean, with setters added. Changes made through them
     * alter the single object held by this response, which getLatestContact hands to every caller.
     */
    public static class LatestContactBean implements Serializable {
        private int id;
        private String name;
        private String telePhone;
        private String email;
        private String rowCount;
        private int op_id;
        private String pageNumber;
        private String pageSize;
        private String phone_one;
        private String phone_two;
        private String phone_thr;
        private String isDelete;
        private String isUpdate;
        private String lastUpdateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelePhone() {
            return telePhone;
        }

        public void setTelePhone(String telePhone) {
            this.telePhone = telePhone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getRowCount() {
            return rowCount;
        }

        public void setRowCount(String rowCount) {
            this.rowCount = rowCount;
        }

        public int getOp_id() {
            return op_id;
        }

        public void setOp_id(int op_id) {
            this.op_id = op_id;
        }

        public String getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getPhone_one() {
            return phone_one;
        }

        public void setPhone_one(String phone_one) {
            this.phone_one = phone_one;
        }

        public String getPhone_two() {
            return phone_two;
        }

        public void setPhone_two(String phone_two) {
            this.phone_two = phone_two;
        }

        public String getPhone_thr() {
            return phone_thr;
        }

        public void setPhone_thr(String phone_thr) {
            this.phone_thr = phone_thr;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    /**
     * Mailing settings: postPay held as text, and defaultAddr, which is null unless filled.
     */
    public static class PostInfoBean implements Serializable {
        private String postPay;
        private DefaultAddrBean defaultAddr;

        public String getPostPay() {
            return postPay;
        }

        public DefaultAddrBean getDefaultAddr() {
            return defaultAddr;
        }

        /**
         * Default mailing address, editable through its setters. Province, city and area are kept
         * apart from their codes, so setting a name leaves its matching code unchanged; both must
         * be set together to stay in step.
         */
        public static class DefaultAddrBean implements Serializable {
            /**
             * An int that reads 0 when never set, while user_id is held as text.
             */
            private int id;
            private String user_id;
            private String email;
            private String name;
            private String mobile;
            private String province;
            private String city;
            private String area;
            private String provinceCode;
            private String cityCode;
            private String areaCode;
            private String address;
            private String postCode;
            private String updateDate;
            private String isUpdate;
            private String isDelete;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPostCode() {
                return postCode;
            }

            public void setPostCode(String postCode) {
                this.postCode = postCode;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getIsUpdate() {
                return isUpdate;
            }

            public void setIsUpdate(String isUpdate) {
                this.isUpdate = isUpdate;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }
        }
    }
}
