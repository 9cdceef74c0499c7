package zhx.application.bean.serviceproviders;

import java.util.List;

/**
 * The places service providers are in (SERVICE_QUERY_CITYINFO): provinces with their cities
 * (parentId "0" at home, "1" abroad) and the hot cities of each. getInstance() is the copy kept
 * for the rest of the run, so the picker asks the server once.
 */
public class ServiceCityListBean {
    private static ServiceCityListBean instance;

    /**
     * Null until a setter fills it, which tells that this run has not loaded the places yet.
     */
    private List<CityListBean> cityList;
    private List<HotBean> inHot;
    private List<HotBean> outHot;

    /**
     * Synchronized so threads asking at once get the same instance; the first call makes an empty
     * one whose lists stay null until set.
     */
    public static synchronized ServiceCityListBean getInstance() {
        if (instance == null) {
            instance = new ServiceCityListBean();
        }
        return instance;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * The setters change the shared instance, so every screen that reads getInstance() sees the
     * new lists.
     */
    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public List<HotBean> getInHot() {
        return inHot;
    }

    public void setInHot(List<HotBean> inHot) {
        this.inHot = inHot;
    }

    public List<HotBean> getOutHot() {
        return outHot;
    }

    public void setOutHot(List<HotBean> outHot) {
        this.outHot = outHot;
    }

    /**
     * A province (or a country abroad) and its cities.
     */
    public static class CityListBean {
        private String parentId;
        private String regionName;
        private List<CityBean> city;

        public String getParentId() {
            return parentId;
        }

        public String getRegionName() {
            return regionName;
        }

        public List<CityBean> getCity() {
            return city;
        }
    }

    /**
     * A city of a region; only its name is kept.
     */
    public static class CityBean {
        private String regionName;

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }

    /**
     * A hot city and the province it is in.
     */
    public static class HotBean {
        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
