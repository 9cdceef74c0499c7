/*
 * Holds one mailing address: recipient name, mobile and email; the province, city and area, each
 * as a name and as a code; the street address and postcode; and the owner id and update/delete
 * flags. Only updateTime and namePinyin have setters, matching the local bookkeeping they carry,
 * so every other field is read-only.
 */
package zhx.application.bean;

import java.io.Serializable;

/**
 * 邮寄地址：POST_ADDRESS 列表中的一项。
 */
public class PostAddre implements Serializable {
    private int id;
    private String user_id;
    private String email;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String area;
    /**
     * Code counterparts of province, city and area; each pairs with the name field of the same
     * level.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String address;
    private String postCode;
    private String isUpdate;
    /** "1" 表示已删除 */
    private String isDelete;
    /** 列表应答的更新时间（yyyyMMddHHmmss），本地记在每一项上 */
    private String updateTime;
    /** 姓名的拼音首字母，列表排序用（本地） */
    private String namePinyin;

    public int getId() {
        return id;
    }

    /**
     * Getter for user_id, under the name getUer_id as it stands.
     */
    public String getUer_id() {
        return user_id;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }
}
