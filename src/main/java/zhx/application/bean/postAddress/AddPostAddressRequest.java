/*
 * Builds the body for saving one postal address, carrying the names and the codes of province,
 * city and district side by side, plus contact fields, street address and post code.
 */
package zhx.application.bean.postAddress;

/**
 * POST POST_ADDRESS 的请求体：没有 id（新增）或带 id（修改）的一条邮寄地址。
 */
public class AddPostAddressRequest {
    /**
     * id is an int, so an address without one holds 0, never null.
     */
    private int id;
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
    private String lastUpdateTime;
    private String isUpdate;

    /**
     * Delegates with id 0: a new address built this way carries id 0, while an edit passes its
     * stored id to the other constructor.
     */
    public AddPostAddressRequest(String email, String name, String mobile, String province, String city, String area,
                                 String provinceCode, String cityCode, String areaCode, String address, String postCode,
                                 String lastUpdateTime, String isUpdate) {
        this(0, email, name, mobile, province, city, area, provinceCode, cityCode, areaCode, address, postCode,
                lastUpdateTime, isUpdate);
    }

    /**
     * Both constructors end here, storing every argument unchanged with no null or format check;
     * arguments follow field order, and since most are strings, two swapped arguments compile
     * silently.
     */
    public AddPostAddressRequest(int id, String email, String name, String mobile, String province, String city, String area,
                                 String provinceCode, String cityCode, String areaCode, String address, String postCode,
                                 String lastUpdateTime, String isUpdate) {
        this.id = id;
        this.email = email;
        this.name = name;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.area = area;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
        this.address = address;
        this.postCode = postCode;
        this.lastUpdateTime = lastUpdateTime;
        this.isUpdate = isUpdate;
    }
}
