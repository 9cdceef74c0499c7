/*
 * Holds one district's name and code; both have getters only.
 */
package zhx.application.bean.place;

/**
 * 区县：名称、代码。
 */
public class Area {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
