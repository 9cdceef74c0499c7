/*
 * Mutable request bean for a service list query, combining a beginNum/endNum range, three sort
 * options, a set of filter fields, a province/city location and an isAllData flag. Every field is
 * a String without a default, so an unset value reads as null, and no setter checks or converts
 * what it is given.
 */
package zhx.application.bean.serviceproviders;

public class ServiceListRequest {

    /**
     * Range bounds are stored as text exactly as set, and nothing here checks that beginNum comes
     * before endNum.
     */
    private String beginNum;
    private String billType;
    private String businessHours;
    private String customerType;
    /**
     * defaultSort, evaluationSort and saleSort are independent fields, so nothing in this class
     * keeps a caller from setting more than one of them at once.
     */
    private String defaultSort;
    private String endNum;
    private String evaluationSort;
    private String mutualSell;
    private String name;
    private String paymentType;
    private String receiptType;
    private String saleSort;
    private String ticketType;
    private String type;
    private String upgradeSupport;
    private String vipService;
    /**
     * city and province are separate fields, so a caller may set either one alone and the bean
     * accepts it.
     */
    private String city;
    private String province;
    /**
     * Unlike the boolean flag of the same name in ServiceLoginResponse, this one is a String, so
     * copying the login state into a request needs an explicit conversion.
     */
    private String isAllData;

    public String getBeginNum() {
        return beginNum;
    }

    public void setBeginNum(String beginNum) {
        this.beginNum = beginNum;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getDefaultSort() {
        return defaultSort;
    }

    public void setDefaultSort(String defaultSort) {
        this.defaultSort = defaultSort;
    }

    public String getEndNum() {
        return endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public String getEvaluationSort() {
        return evaluationSort;
    }

    public void setEvaluationSort(String evaluationSort) {
        this.evaluationSort = evaluationSort;
    }

    public String getMutualSell() {
        return mutualSell;
    }

    public void setMutualSell(String mutualSell) {
        this.mutualSell = mutualSell;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getSaleSort() {
        return saleSort;
    }

    public void setSaleSort(String saleSort) {
        this.saleSort = saleSort;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    /**
     * type is separate from billType, customerType, paymentType, receiptType and ticketType, and
     * each is stored as given with no cross-check between them.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpgradeSupport() {
        return upgradeSupport;
    }

    public void setUpgradeSupport(String upgradeSupport) {
        this.upgradeSupport = upgradeSupport;
    }

    public String getVipService() {
        return vipService;
    }

    public void setVipService(String vipService) {
        this.vipService = vipService;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getIsAllData() {
        return isAllData;
    }

    public void setIsAllData(String isAllData) {
        this.isAllData = isAllData;
    }
}
