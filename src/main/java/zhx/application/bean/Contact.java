/*
 * Holds one contact's id, name, phone numbers and email, plus local bookkeeping: the list's update
 * time and a pinyin sort key. The constructor fills the contact fields, and updateTime and
 * namePinyi can also be changed later through setters. phone_one and isDelete have no setter and
 * no constructor argument, so they stay null on an object built with this constructor.
 */
package zhx.application.bean;

import java.io.Serializable;

/**
 * 常用联系人：CONTACTS 列表中的一项。
 */
public class Contact implements Serializable {
    private int id;
    private String name;
    /** 手机 */
    private String telePhone;
    private String email;
    /** 备用电话 */
    private String phone_one;
    /** 座机 */
    private String phone_two;
    /** 列表应答的更新时间（yyyyMMddHHmmss），本地记在每一项上 */
    private String updateTime;
    /** "1" 表示已删除 */
    private String isDelete;
    /** 姓名的拼音首字母，列表排序用（本地） */
    private String namePinyi;

    /**
     * Argument order differs from field order: updateTime comes third, and phone_two (the
     * landline) is taken while phone_one is not.
     */
    public Contact(int id, String name, String updateTime, String telePhone, String phone_two, String email) {
        this.id = id;
        this.name = name;
        this.updateTime = updateTime;
        this.telePhone = telePhone;
        this.phone_two = phone_two;
        this.email = email;
    }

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

    public String getPhone_one() {
        return phone_one;
    }

    public String getPhone_two() {
        return phone_two;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getNamePinyi() {
        return namePinyi;
    }

    public void setNamePinyi(String namePinyi) {
        this.namePinyi = namePinyi;
    }
}
