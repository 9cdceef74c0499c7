package zhx.application.bean.country;

import java.io.Serializable;

/**
 * One country of the nationality list: its code (nationalityType), shown name, full spelling, the
 * sort letter that groups the list, and ifVaild ("0" for a country that heads a letter section).
 */
public class CountryVo implements Serializable {
    private String nationalityType;
    private String nationalityName;
    private String fullSpelling;
    private String sortAsc;
    /**
     * Kept as text with the spelling ifVaild in field and accessors; compare it with "0" via
     * equals, since == on Strings checks identity.
     */
    private String ifVaild;

    public String getNationalityType() {
        return nationalityType;
    }

    /**
     * Unlike most beans here, every field has a setter, so an entry can be built or changed in
     * code.
     */
    public void setNationalityType(String nationalityType) {
        this.nationalityType = nationalityType;
    }

    public String getNationalityName() {
        return nationalityName;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }

    public String getFullSpelling() {
        return fullSpelling;
    }

    public void setFullSpelling(String fullSpelling) {
        this.fullSpelling = fullSpelling;
    }

    public String getSortAsc() {
        return sortAsc;
    }

    public void setSortAsc(String sortAsc) {
        this.sortAsc = sortAsc;
    }

    public String getIfVaild() {
        return ifVaild;
    }

    public void setIfVaild(String ifVaild) {
        this.ifVaild = ifVaild;
    }
}
