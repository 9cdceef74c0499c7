/*
 * Holds one frequent traveller: Chinese and English names, certificate, nationality, gender,
 * birthday and phone, plus lists of ID cards and frequent-flyer cards. Every field except id and
 * account has a setter, so nothing shown here assigns those two. namePinyi is set locally for
 * sorting, beside the fields the server sends.
 */
package zhx.application.bean.passenger;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 常用乘机人：PASSENGERS 列表中的一项，也是保存时服务端返回的那一位。
 */
public class Passenger implements Serializable {
    /**
     * id and account have no setter and no constructor assigns them, so on an instance made with
     * new they stay null.
     */
    private String id;
    private String account;
    private String surnameZh;
    private String givennameZh;
    private String surnameEn;
    private String givennameEn;
    private String idType;
    private String idNumber;
    private String bankCode;
    private String nationality;
    /** 1 男, 0 女 */
    private int gender;
    /** yyyy-MM-dd */
    private String birthDay;
    /** 手机号 */
    private String contact;
    private ArrayList<TravelerIdCard> travelerIdCards;
    private ArrayList<TravelerFfp> travelerFfps;
    /** 姓的拼音首字母，列表排序用（本地） */
    private String namePinyi;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getSurnameZh() {
        return surnameZh;
    }

    public void setSurnameZh(String surnameZh) {
        this.surnameZh = surnameZh;
    }

    public String getGivennameZh() {
        return givennameZh;
    }

    public void setGivennameZh(String givennameZh) {
        this.givennameZh = givennameZh;
    }

    public String getSurnameEn() {
        return surnameEn;
    }

    public void setSurnameEn(String surnameEn) {
        this.surnameEn = surnameEn;
    }

    public String getGivennameEn() {
        return givennameEn;
    }

    public void setGivennameEn(String givennameEn) {
        this.givennameEn = givennameEn;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Being an int, gender defaults to 0 on a passenger never given one, so it then reads as
     * female by the field's own mapping; nothing here rejects values other than 0 and 1.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * getBirthday and getBirthDay both read the one birthDay field, so either name gives the same
     * value, and setBirthday is the only writer of that field.
     */
    public String getBirthday() {
        return birthDay;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthday(String birthday) {
        this.birthDay = birthday;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * Returns the stored list itself, not a copy, so adding a card through it changes this
     * passenger; it stays null until setTravelerIdCards runs.
     */
    public ArrayList<TravelerIdCard> getTravelerIdCards() {
        return travelerIdCards;
    }

    public void setTravelerIdCards(ArrayList<TravelerIdCard> travelerIdCards) {
        this.travelerIdCards = travelerIdCards;
    }

    public ArrayList<TravelerFfp> getTravelerFfps() {
        return travelerFfps;
    }

    public void setTravelerFfps(ArrayList<TravelerFfp> travelerFfps) {
        this.travelerFfps = travelerFfps;
    }

    public String getNamePinyi() {
        return namePinyi;
    }

    public void setNamePinyi(String namePinyi) {
        this.namePinyi = namePinyi;
    }
}
