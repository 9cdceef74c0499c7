package zhx.application.bean.selectcity;

import java.io.Serializable;

/**
 * One airport city of the city lists: name is the shown name, info1 to info4 are what the search box
 * matches (info2 is the pinyin that gives the index letter, info4 the city code), info7 the country
 * ("China" for domestic cities).
 */
public class City implements Serializable {
    private String name;
    private String info1;
    private String info2;
    private String info3;
    private String info4;
    private String info5;
    private String info6;
    private String info7;
    /**
     * info8 "1" marks a hot city; CityData.getHotCityList picks rows by it.
     */
    private String info8;
    /**
     * Null on rows built by the no-argument constructor until setCity_type is called.
     */
    private String city_type;

    public City() {
    }

    /** A marker row of the list (current, common or hot cities) with its row type. */
    public City(String name, String city_type) {
        // The info fields stay null on a marker row, so code that reads info2 or info4 for a
        // letter or code has to skip these rows.
        this.name = name;
        this.city_type = city_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public String getInfo4() {
        return info4;
    }

    public void setInfo4(String info4) {
        this.info4 = info4;
    }

    public String getInfo5() {
        return info5;
    }

    public void setInfo5(String info5) {
        this.info5 = info5;
    }

    public String getInfo6() {
        return info6;
    }

    public void setInfo6(String info6) {
        this.info6 = info6;
    }

    public String getInfo7() {
        return info7;
    }

    public void setInfo7(String info7) {
        this.info7 = info7;
    }

    public String getInfo8() {
        return info8;
    }

    public void setInfo8(String info8) {
        this.info8 = info8;
    }

    public String getCity_type() {
        return city_type;
    }

    public void setCity_type(String city_type) {
        this.city_type = city_type;
    }
}
