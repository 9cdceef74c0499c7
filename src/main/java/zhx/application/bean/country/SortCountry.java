/*
 * Serializable holder that pairs one ASC string with a list of CountryVo entries. getCountry and
 * setCountry read and write the countries list directly, without copying it.
 */
package zhx.application.bean.country;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 机票 -> 第一次 -> 查询国籍搜索列表
 */
public class SortCountry implements Serializable {
    private String ASC;
    private ArrayList<CountryVo> countries;

    public String getASC() {
        return ASC;
    }

    public void setASC(String ASC) {
        this.ASC = ASC;
    }

    public ArrayList<CountryVo> getCountry() {
        return countries;
    }

    public void setCountry(ArrayList<CountryVo> country) {
        this.countries = country;
    }
}
