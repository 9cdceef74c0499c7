/*
 * Carries one request as a tree of plain data objects: the outer object holds a product id, a free
 * string, one mailing-address object, one contact object and a list of traveller records. Each
 * nested type is a static Serializable holder of getters and setters. No method validates, copies
 * or derives anything: every setter stores the reference it is given and every getter returns that
 * same reference, so values stay shared with the caller. Fields never assigned read as null, or as
 * 0 for the three int fields of the contact type. Java serialization of the tree succeeds only if
 * every referenced object, including the list instance, is itself serializable.
 */
package zhx.application.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java computes one from each
 * class's shape. Adding, removing or retyping a field therefore makes previously serialized
 * instances fail to deserialize.
 */
public class PlanReverseRequestBean implements Serializable {
    private String insuranceProductId;
    private PostInfo postInfo;
    private ContactInfo contactInfo;
    /**
     * Declared as List, which is not itself Serializable, so the concrete list passed in, such as
     * an ArrayList, decides whether serialization of the request works. A null list is accepted
     * and returned as null.
     */
    private List<PsgInfos> psgInfos;
    /**
     * Free-form string with no format checked anywhere in this class; it passes through exactly as
     * set.
     */
    private String conditionStr;

    public PostInfo getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(PostInfo postInfo) {
        this.postInfo = postInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    /**
     * Keeps the caller's list object rather than a copy, so adding or removing travellers through
     * the caller's reference later also changes this request.
     */
    public void setPsgInfos(List<PsgInfos> psgInfos) {
        this.psgInfos = psgInfos;
    }

    public List<PsgInfos> getPsgInfos() {
        return psgInfos;
    }

    public String getInsuranceProductId() {
        return insuranceProductId;
    }

    public void setInsuranceProductId(String insuranceProductId) {
        this.insuranceProductId = insuranceProductId;
    }

    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    /**
     * 邮寄地址
     */
    public static class PostInfo implements Serializable {
        /**
         * 联系人姓名
         */
        private String postMan;

        /**
         * 联系人电话
         */
        private String postTel;

        /**
         * 邮编
         */
        private String postCode;

        /**
         * 快递费支付
         */
        private String postPay;

        /**
         * 邮寄方式
         */
        private String postType;

        /**
         * 邮寄地址
         */
        private String address;

        /**
         * 详细地址
         */
        private String addressDetail;
        /**
         * Province, city and area are stored apart from address and addressDetail, and nothing
         * here keeps them consistent with each other. Changing one does not update the others.
         */
        private String province;
        private String city;
        private String area;

        /**
         * Like every accessor in this nested class, this returns exactly what was last set, or
         * null if nothing was set.
         */
        public String getPostMan() {
            return postMan;
        }

        public void setPostMan(String postMan) {
            this.postMan = postMan;
        }

        public String getPostTel() {
            return postTel;
        }

        public void setPostTel(String postTel) {
            this.postTel = postTel;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getPostPay() {
            return postPay;
        }

        public void setPostPay(String postPay) {
            this.postPay = postPay;
        }

        public String getPostType() {
            return postType;
        }

        public void setPostType(String postType) {
            this.postType = postType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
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
    }

    /**
     * 联系人信息
     */
    public static class ContactInfo implements Serializable {
        /**
         * 联系人ID
         */
        private int id;

        /**
         * 联系人姓名
         */
        private String name;

        /**
         * 电子邮箱
         */
        private String email;

        /**
         * 电话号码
         */
        private String phone_one;

        /**
         * 手机号码
         */
        private String phone_two;
        /**
         * 第三个手机号码
         */
        private String phone_thr;

        /**
         * 所属账户ID
         */
        private int op_id;
        /**
         * A plain int with no bound check in its setter, so negative or zero values are stored as
         * given. It reads 0 until set.
         */
        private int pageNumber;
        /**
         * 固定电话
         */
        private String telePhone;

        /**
         * The email and the four phone fields are independent strings. None is derived from
         * another, and no format check is applied.
         */
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        /**
         * The id is a primitive int, so an unset contact cannot be told apart from one whose id
         * really is 0.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Also a primitive int, reading 0 until a value is stored.
         */
        public void setOp_id(int op_id) {
            this.op_id = op_id;
        }

        public int getOp_id() {
            return op_id;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setTelePhone(String telePhone) {
            this.telePhone = telePhone;
        }

        public String getTelePhone() {
            return telePhone;
        }
    }

    /**
     * 乘客信息
     */
    public static class PsgInfos implements Serializable {
        /**
         * 性别
         */
        private String gender;
        /**
         * 生日
         */
        private String birthday;
        /**
         * 国籍
         */
        private String nationality;
        /**
         * 证件有效期
         */
        private String expirydate;
        /**
         * 签发地
         */
        private String issure;
        /**
         * 银行卡种类
         */
        private String bankCode;
        /**
         * 证件类型
         */
        private String idtype;
        /**
         * 证件号码
         */
        private String idNum;
        /**
         * 乘坐人姓名中文——姓
         */
        private String surname_ZH;
        /**
         * 乘坐人姓名中文——名
         */
        private String givenname_ZH;
        /**
         * 乘坐人姓名英文——姓
         */
        private String surname_EN;
        /**
         * 乘坐人姓名英文——名
         */
        private String givenname_EN;
        /**
         * 手机号
         */
        private String psgMobile;
        /**
         * 票类类型
         */
        private String ppid;

        /**
         * 证件类型修改时赋值用
         */
        private String idtypeO;

        /**
         * Held separately from bankCode and idtype; setting one never changes the others.
         */
        private String cardtype;

        /**
         * Plain string copied in and out as is.
         */
        private String ffpid;
        /**
         * The four usa-prefixed fields are independent strings that may each stay null. No method
         * here checks that they are filled together.
         */
        private String usacity;
        private String usapostcode;
        private String usastate;
        private String usastreet;

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankCode() {
            return bankCode;
        }

        /**
         * Birthday and expirydate are strings, and this class parses neither. Any date format the
         * caller supplies is stored and returned unchanged.
         */
        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        public String getExpirydate() {
            return expirydate;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }

        /**
         * The name is held in four parts, Chinese and English surname and given name, and no
         * method here joins or checks them.
         */
        public void setGivenname_EN(String givenname_EN) {
            this.givenname_EN = givenname_EN;
        }

        public String getGivenname_EN() {
            return givenname_EN;
        }

        public void setGivenname_ZH(String givenname_ZH) {
            this.givenname_ZH = givenname_ZH;
        }

        public String getGivenname_ZH() {
            return givenname_ZH;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdtype(String idtype) {
            this.idtype = idtype;
        }

        public String getIdtype() {
            return idtype;
        }

        public void setIssure(String issure) {
            this.issure = issure;
        }

        public String getIssure() {
            return issure;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getNationality() {
            return nationality;
        }

        public void setPpid(String ppid) {
            this.ppid = ppid;
        }

        public String getPpid() {
            return ppid;
        }

        /**
         * This field and idtype are separate; writing either one leaves the other untouched.
         */
        public String getIdtypeO() {
            return idtypeO;
        }

        public void setIdtypeO(String idtypeO) {
            this.idtypeO = idtypeO;
        }

        public void setPsgMobile(String psgMobile) {
            this.psgMobile = psgMobile;
        }

        public String getPsgMobile() {
            return psgMobile;
        }

        public void setSurname_EN(String surname_EN) {
            this.surname_EN = surname_EN;
        }

        public String getSurname_EN() {
            return surname_EN;
        }

        public void setSurname_ZH(String surname_ZH) {
            this.surname_ZH = surname_ZH;
        }

        public String getSurname_ZH() {
            return surname_ZH;
        }

        public String getCardtype() {
            return cardtype;
        }

        public void setCardtype(String cardtype) {
            this.cardtype = cardtype;
        }

        public String getFfpid() {
            return ffpid;
        }

        public void setFfpid(String ffpid) {
            this.ffpid = ffpid;
        }

        public void setUsacity(String usacity) {
            this.usacity = usacity;
        }

        public String getUsacity() {
            return usacity;
        }

        public void setUsapostcode(String usapostcode) {
            this.usapostcode = usapostcode;
        }

        public String getUsapostcode() {
            return usapostcode;
        }

        public void setUsastate(String usastate) {
            this.usastate = usastate;
        }

        public String getUsastate() {
            return usastate;
        }

        public void setUsastreet(String usastreet) {
            this.usastreet = usastreet;
        }

        public String getUsastreet() {
            return usastreet;
        }
    }
}
