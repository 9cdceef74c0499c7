/*
 * Loads, caches and stores two airport city lists, one chosen when isNationInter is true and one
 * when it is false, each parsed from JSON into a CityResponse. getCityResponse returns the cached
 * object and builds it through getCityRes on first use or when asked. getCityRes prefers a saved
 * internal file over a bundled raw resource. saveCityInfo writes new JSON and its version, then
 * rebuilds the matching cache, while clearAllCityInfo blanks both stores and drops both caches.
 * getCitiesType and getCityByName read from the cached lists.
 */
package zhx.application.db;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.selectcity.City;
import zhx.application.bean.selectcity.CityResponse;
import zhx.application.util.FileUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

public class DBManager {

    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static DBManager mInstance = new DBManager();

    public static final String TABLE_CITY = "City";

    public static final String TABLE_CITY_DYNAMIC = "CityDynamic";

    private CityResponse mCityResponse;

    private CityResponse mCityDynamicResponse;

    private DBManager() {

    }

    public synchronized static DBManager getInstance() {
        return mInstance;
    }

    public CityResponse getCityResponse() {
        return getCityResponse(false, false);
    }

    /**
     * isNationInter picks the table and cache; isReCreate forces a reload from storage even when a
     * cache exists. When getCityRes finds no text the cache stays null, so the next call tries the
     * load again.
     */
    public CityResponse getCityResponse(boolean isNationInter, boolean isReCreate) {
        if (isNationInter) {
            if (mCityDynamicResponse == null || isReCreate) {
                mCityDynamicResponse = getCityRes(TABLE_CITY_DYNAMIC, R.raw.airport_dynamic_cn);
            }
            return mCityDynamicResponse;
        } else {
            if (mCityResponse == null || isReCreate) {
                mCityResponse = getCityRes(TABLE_CITY, R.raw.airport_cn);
            }
            return mCityResponse;
        }

    }

    /**
     * 把查询到的最新的城市json数据缓存到内部文件，以便于下次还可以拿缓存数据
     */
    public void saveCityInfo(String airportCnJsonRes, boolean isNationInter) {
        if (!TextUtils.isEmpty(airportCnJsonRes)) {
            CityResponse response = JsonUtil.deserialize(airportCnJsonRes, CityResponse.class);
            if (response != null) {
                //防止airportCnJsonRes 的 City没东东，所以补齐
                if (!ListUtils.listHaveData(response.getCityList())) {
                    // When the incoming JSON has no cities, the current list is copied in and the
                    // JSON is serialized again, so the saved file still carries cities alongside
                    // the new version.
                    CityResponse cityResponse = getCityResponse(isNationInter, false);
                    response.setCityList(cityResponse.getCityList());
                    airportCnJsonRes = JsonUtil.serialize(response);
                }
                // Each table pairs its own file name with its own preferences key for the version.
                if (isNationInter) {
                    FileUtil.saveInnerFile(airportCnJsonRes, TABLE_CITY_DYNAMIC);
                    SharedPrefUtils.putString("cities_dynamic_version", response.getVersion());
                } else {
                    FileUtil.saveInnerFile(airportCnJsonRes, TABLE_CITY);
                    SharedPrefUtils.putString("cities_version_userid", response.getVersion());
                }
                //根据最新数据重新生成  缓存
                getCityResponse(isNationInter, true);
            }
        }
    }

    /**
     * Returns null only when both the saved internal file and the raw resource give empty text;
     * fileName names the internal file and rawId the fallback resource.
     */
    private CityResponse getCityRes(String fileName, int rawId) {
        //先从 手机内存下的事先保存的 如果没有 则从手机应用程序源码包的 res/raw 文件中获取
        String citiesStr = FileUtil.readInnerFile(fileName);
        if (TextUtils.isEmpty(citiesStr)) {
            citiesStr = FileUtil.readFileFromRaw(rawId);
        }
        if (!TextUtils.isEmpty(citiesStr)) {
            return JsonUtil.deserialize(citiesStr, CityResponse.class);
        }
        return null;
    }

    /**
     * Splits the chosen list in one pass, keeping order: key 0 holds each city whose info7 equals
     * "China" and key 1 holds the rest. For A(China), B(Japan), C(China) the result is 0→[A, C],
     * 1→[B]. When no response loads, the array comes back with neither key.
     */
    public SparseArray<List<City>> getCitiesType(boolean isNationInter) {
        CityResponse response = getCityResponse(isNationInter, false);
        SparseArray<List<City>> spCities = new SparseArray<>();
        if (response != null) {
            List<City> totalCities = response.getCityList();
            List<City> hotCities = new ArrayList<>();
            List<City> endCities = new ArrayList<>();
            if (ListUtils.listHaveData(totalCities)) {
                for (City city : totalCities) {
                    if (TextUtils.equals(city.getInfo7(), "China")) {
                        hotCities.add(city);
                    } else {
                        endCities.add(city);
                    }
                }
            }
            spCities.put(0, hotCities);
            spCities.put(1, endCities);
        }
        return spCities;
    }

    /**
     * Searches only the list used when isNationInter is false, by a linear scan with exact name
     * match; returns the first hit, or null when nothing matches or nothing loads.
     */
    public City getCityByName(String name) {
        CityResponse response = getCityResponse();
        if (response != null) {
            List<City> cities = response.getCityList();
            if (ListUtils.listHaveData(cities)) {
                for (City city : cities) {
                    if (TextUtils.equals(city.getName(), name)) {
                        return city;
                    }
                }
            }
        }
        return null;
    }


    /**
     * 清空城市信息
     */
    public void clearAllCityInfo() {
        // Blank file text lets getCityRes fall back to the raw resource once the saved text reads
        // back empty; the versions are blanked along with it.
        SharedPrefUtils.putString("cities_dynamic_version", "");
        FileUtil.saveInnerFile("",TABLE_CITY_DYNAMIC);
        SharedPrefUtils.putString("cities_version_userid", "");
        FileUtil.saveInnerFile("",TABLE_CITY);

        // Dropping both caches makes the next getCityResponse reload from storage.
        if (mCityResponse != null){
            mCityResponse = null;
        }
        if(mCityDynamicResponse != null){
            mCityDynamicResponse = null;
        }

    }
}
