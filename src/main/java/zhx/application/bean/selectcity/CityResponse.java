package zhx.application.bean.selectcity;

import java.util.List;

/**
 * The city list answer, also kept as the cached file: its version, all cities, and the usual
 * (common) arrival and departure cities, domestic (D) and international (I).
 */
public class CityResponse {
    /**
     * Sent back in CityRequest to tell which list the cached file holds.
     */
    private String version;
    private List<City> cityList;
    private List<City> usualArrD;
    private List<City> usualArrI;
    private List<City> usualDepD;
    private List<City> usualDepI;

    public String getVersion() {
        return version;
    }

    public List<City> getCityList() {
        return cityList;
    }

    /**
     * cityList is the only list with a setter; the usual lists stay as the server sent them.
     */
    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public List<City> getUsualArrD() {
        return usualArrD;
    }

    public List<City> getUsualArrI() {
        return usualArrI;
    }

    public List<City> getUsualDepD() {
        return usualDepD;
    }

    public List<City> getUsualDepI() {
        return usualDepI;
    }
}
