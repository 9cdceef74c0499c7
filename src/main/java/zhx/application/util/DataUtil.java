package zhx.application.util;

import java.util.ArrayList;

import okhttp3.Call;
import zhx.application.activity.SelectBankActivity;
import zhx.application.bean.appupdate.FfpInfo;
import zhx.application.bean.country.CountryVo;
import zhx.application.bean.country.SortCountry;
import zhx.application.common.utils.HelperUtil;
import zhx.application.global.BeanCallBack;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * The base data the passenger forms pick from: the nationality list (grouped by letter) and the
 * frequent-flyer programmes with their card-number rules. downloadCountry() fetches both from the
 * server once the app starts; until they arrive (or when the server can't be reached) the lists
 * are empty and a name lookup gives "". The bank picker's banks, which need no server, are stored
 * at the same time.
 */
public class DataUtil {

    /**
     * Each callback replaces the whole list instead of filling it in place; volatile makes the new
     * list visible to every thread.
     */
    private static volatile ArrayList<CountryVo> sCountries = new ArrayList<>();
    private static volatile ArrayList<FfpInfo> sFfps = new ArrayList<>();

    public static void downloadCountry() {
        // Stored first and without the network, so the banks are there even when both requests
        // fail.
        SelectBankActivity.saveBanks();
        OkHttpUtils.get().url(HelperUtil.getSeverUrl() + "/api/countries").build()
                .execute(new BeanCallBack<ArrayList<SortCountry>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list keeps what it held: empty at start, or an earlier
                        // download.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ArrayList<SortCountry> response, int id) {
                        ArrayList<CountryVo> countries = new ArrayList<>();
                        if (response != null) {
                            // The groups come in letter order; the list keeps that order, one
                            // group after another.
                            for (SortCountry group : response) {
                                if (group.getCountry() != null) {
                                    countries.addAll(group.getCountry());
                                }
                            }
                        }
                        // Published only once complete, so a reader never sees a half-built list.
                        sCountries = countries;
                    }
                });
        // Independent of the countries request; either may arrive first or fail alone.
        OkHttpUtils.get().url(HelperUtil.getSeverUrl() + "/api/ffps").build()
                .execute(new BeanCallBack<ArrayList<FfpInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(ArrayList<FfpInfo> response, int id) {
                        // A null answer empties the list.
                        sFfps = response != null ? response : new ArrayList<>();
                    }
                });
    }

    public static ArrayList<CountryVo> getCountryList() {
        // This is the held list itself. A later download assigns a new one, so a reference taken
        // earlier keeps the old data.
        return sCountries;
    }

    /** The shown name of the country with that code (nationalityType); "" when unknown. */
    public static String getCountryName(String nationId) {
        for (CountryVo country : sCountries) {
            // A null code never matches and gives "". The first country with the code wins.
            if (nationId != null && nationId.equals(country.getNationalityType())) {
                return country.getNationalityName();
            }
        }
        return "";
    }

    public static ArrayList<FfpInfo> getFfpList() {
        return sFfps;
    }

    /** The name of the frequent-flyer programme with that code; "" when unknown. */
    public static String getFfpName(String ffpCode) {
        for (FfpInfo ffp : sFfps) {
            if (ffpCode != null && ffpCode.equals(ffp.getCode())) {
                return ffp.getName();
            }
        }
        return "";
    }
}
