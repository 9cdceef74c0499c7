/*
 * Holds one city and its districts; all fields are read-only here, and getArea returns the stored
 * list itself.
 */
package zhx.application.bean.place;

import java.util.ArrayList;

/**
 * 城市：名称、代码、下属区县（没有时为 null）。
 */
public class City {
    private String name;
    private String code;
    private ArrayList<Area> area;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public ArrayList<Area> getArea() {
        return area;
    }
}
