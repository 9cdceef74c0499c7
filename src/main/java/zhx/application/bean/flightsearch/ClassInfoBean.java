/*
 * Describes one bookable cabin fare of a flight: prices, discount, labels, refund and reissue
 * rules, and baggage. Prices and the discount are kept as strings, so callers parse them before
 * doing arithmetic. The cabins list nests the same type, which lets a fare for a connecting trip
 * hold the fare of each leg. isEnable starts true and is the only field with a non-default initial
 * value; every other field stays null until set.
 */
package zhx.application.bean.flightsearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassInfoBean implements Serializable {
    /**
     * Price fields such as adultprice and gbAdultPrice are strings, so a null or non-numeric value
     * fails only at the point where a caller parses it.
     */
    private String adultprice;//成人价格
    private String changead;//特殊改版费
    private String discount;//折扣如正数83.5,那么是8.35折
    private String gbAdultPrice;//暗补价格
    private String info;//一些留给开发者的无用信息
    private String isSanke;//是否存在三克行为，国内需要屏蔽
    private String label;//一些特殊标签，比如：全网首发特价
    private String name;//舱位名称，比如公务舱，经济舱，88888 经济舱
    private String refundad;
    /**
     * Starts true, so a cabin counts as enabled unless setEnable(false) is called.
     */
    private boolean isEnable=true;
    private String cabinAdv;
    private String priceKey;
    /**
     * The refund and reissue rule lists may be null when not supplied; nothing here substitutes an
     * empty list.
     */
    private List<RefundsBean> refunds;
    private List<ReissuesBean> reissues;
    private BaggageBean baggage;

    /**
     * Holds cabins of this same type, so the structure can nest to any depth; code that walks it
     * recursively must stop on a null list.
     */
    private ArrayList<ClassInfoBean> cabins;//中转舱位
    private String cabinRemark;    //舱位备注
    private String endorsement;    //是否允许签注
    private String depPortZhName;
    private String arrPortZhName;

    public String getAdultprice() {
        return adultprice;
    }

    public void setAdultprice(String adultprice) {
        this.adultprice = adultprice;
    }

    public String getChangead() {
        return changead;
    }

    public void setChangead(String changead) {
        this.changead = changead;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGbAdultPrice() {
        return gbAdultPrice;
    }

    public void setGbAdultPrice(String gbAdultPrice) {
        this.gbAdultPrice = gbAdultPrice;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIsSanke() {
        return isSanke;
    }

    public void setIsSanke(String isSanke) {
        this.isSanke = isSanke;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRefundad() {
        return refundad;
    }

    public void setRefundad(String refundad) {
        this.refundad = refundad;
    }

    /**
     * Changing the flag leaves the cabin in whatever list holds it; only the flag records
     * availability.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public String getCabinAdv() {
        return cabinAdv;
    }

    public String getPriceKey() {
        return priceKey;
    }

    public void setPriceKey(String priceKey) {
        this.priceKey = priceKey;
    }

    public List<RefundsBean> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<RefundsBean> refunds) {
        this.refunds = refunds;
    }

    public List<ReissuesBean> getReissues() {
        return reissues;
    }

    public void setReissues(List<ReissuesBean> reissues) {
        this.reissues = reissues;
    }

    public BaggageBean getBaggage() {
        return baggage;
    }

    public void setBaggage(BaggageBean baggage) {
        this.baggage = baggage;
    }

    public ArrayList<ClassInfoBean> getCabins() {
        return cabins;
    }

    public void setCabins(ArrayList<ClassInfoBean> cabins) {
        this.cabins = cabins;
    }

    public String getCabinRemark() {
        return cabinRemark;
    }

    public void setCabinRemark(String cabinRemark) {
        this.cabinRemark = cabinRemark;
    }

    public String getEndorsement() {
        return endorsement;
    }

    public void setEndorsement(String endorsement) {
        this.endorsement = endorsement;
    }

    public String getDepPortZhName() {
        return depPortZhName;
    }

    public void setDepPortZhName(String depPortZhName) {
        this.depPortZhName = depPortZhName;
    }

    public String getArrPortZhName() {
        return arrPortZhName;
    }

    public void setArrPortZhName(String arrPortZhName) {
        this.arrPortZhName = arrPortZhName;
    }
}
