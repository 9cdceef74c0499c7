package zhx.application.bean.selectcity;

import java.util.ArrayList;
import java.util.List;

/**
 * What one city list shows: all cities, the common cities on top, the hot cities, and which list
 * ("0" arrival, "2" departure) the page was opened for.
 */
public class CityData {
    private List<City> cityList;
    private List<City> showCommonCity;
    private String cityType;

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public List<City> getShowCommonCity() {
        return showCommonCity;
    }

    public void setShowCommonCity(List<City> showCommonCity) {
        this.showCommonCity = showCommonCity;
    }

    /** The cities of the list that the server marks hot (info8 "1"). */
    public List<City> getHotCityList() {
        // A new list on every call, in cityList's order; a null cityList gives an empty list,
        // never null.
        List<City> hotCityList = new ArrayList<>();
        if (cityList != null) {
            for (City city : cityList) {
                // Written as "1".equals so rows with a null info8, such as marker rows, are
                // skipped without error.
                if ("1".equals(city.getInfo8())) hotCityList.add(city);
            }
        }
        return hotCityList;
    }

    public String getCityType() {
        return cityType;
    }

    public void setCityType(String cityType) {
        this.cityType = cityType;
    }
}
