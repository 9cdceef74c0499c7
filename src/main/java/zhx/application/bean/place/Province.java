/*
 * Holds one province and its cities with getters only; getCity returns the stored list itself, so
 * changes through it alter this province.
 */
package zhx.application.bean.place;

import java.util.ArrayList;

/**
 * 省（asset my.txt 的一项）：名称、代码、下属城市。直辖市只有一个代码为 "XX" 的城市，其下是各区。
 */
public class Province {
    private String name;
    private String code;
    private ArrayList<City> city;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public ArrayList<City> getCity() {
        return city;
    }
}
