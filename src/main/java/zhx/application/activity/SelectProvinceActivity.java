/*
 * Lets the user pick a province and city, or a hot city, from one of two tabs, and returns the
 * choice as "province" and "city" extras with RESULT_OK. searchCity fills the data once. It reads
 * from the ServiceCityListBean singleton when that holds a city list, and otherwise sends a POST
 * to the city-info service and caches the result there. Each record goes into the tab-D or tab-I
 * province list according to its parent id, and each tab also has its own hot-city list. Tapping a
 * tab swaps the lists shown by the shared adapters, a province tap loads its cities, and a city or
 * hot-city tap finishes with the result.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.SelectCityAdapter;
import zhx.application.adapter.SelectProvinceAdapter;
import zhx.application.adapter.ServiceHotCityAdapter;
import zhx.application.bean.serviceproviders.ServiceCityListBean;
import zhx.application.bean.serviceproviders.ServiceCityListBean.CityBean;
import zhx.application.bean.serviceproviders.ServiceCityListBean.CityListBean;
import zhx.application.bean.serviceproviders.ServiceCityListBean.HotBean;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;

public class SelectProvinceActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Tab codes held in serviceType. The field's default of 0 equals TYPE_D, so tab D is active
     * until the user taps tab I.
     */
    private static final int TYPE_D = 0;
    private static final int TYPE_I = 1;
    private ListView lv_province;
    private ListView lv_city;
    private RelativeLayout tab_layout_d;
    private RelativeLayout tab_layout_i;
    private TextView tab_name_d;
    private TextView tab_name_i;
    private View tab_line_d;
    private View tab_line_i;
    /**
     * Decides which province and hot-city list every click handler reads; it must match the lists
     * currently given to the adapters.
     */
    private int serviceType;
    /**
     * Province lists for each tab, which searchCity fills from the same records.
     */
    private List<CityListBean> outProvincesList;
    private List<CityListBean> inProvincesList;
    /**
     * City rows shown in the city column. Each province tap or tab reset replaces this list, and
     * the city click handler reads it by row position.
     */
    private List<CityBean> cityList;
    /**
     * This indexes into whichever province list the current tab shows. defaultCityShow highlights
     * row 0 and resets this value to 0.
     */
    private int selectPosition = 0;
    private SelectProvinceAdapter provinceAdapter;

    private SelectCityAdapter cityAdapter;

    private GridView gridview_hot_city;
    private ServiceHotCityAdapter serviceHotCityAdapter;
    /**
     * Hot-city lists for each tab; inHotList starts empty and outHotList stays null until
     * searchCity assigns them.
     */
    private List<HotBean> inHotList;
    private List<HotBean> outHotList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because searchCity adds into the lists and adapters it creates.
        initView();
        searchCity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                // Unlike back, home also finishes this screen after opening the home screen.
                finish();
                break;
            case R.id.tab_layout_d:
                changeSelertType(TYPE_D);
                break;
            case R.id.tab_layout_i:
                changeSelertType(TYPE_I);
                break;
            default:
                break;
        }
    }

    /**
     * Switching tabs always lands on the first province with only the placeholder city, so a
     * selection from the other tab cannot carry over.
     */
    private void changeSelertType(int type) {
        serviceType = type;
        if (serviceType == TYPE_D) {
            // The active tab's text turns blue and shows its underline; the other tab's text turns
            // grey and its underline is hidden.
            tab_name_d.setTextColor(Color.parseColor("#157FEC"));
            tab_name_i.setTextColor(Color.parseColor("#333333"));
            tab_line_d.setVisibility(View.VISIBLE);
            tab_line_i.setVisibility(View.GONE);
            provinceAdapter.updateList(inProvincesList);
            serviceHotCityAdapter.updateList(inHotList);
            defaultCityShow();
        } else {
            tab_name_i.setTextColor(Color.parseColor("#157FEC"));
            tab_name_d.setTextColor(Color.parseColor("#333333"));
            tab_line_i.setVisibility(View.VISIBLE);
            tab_line_d.setVisibility(View.GONE);
            provinceAdapter.updateList(outProvincesList);
            serviceHotCityAdapter.updateList(outHotList);
            defaultCityShow();
        }
    }

    private void initView() {
        lv_province = (ListView) findViewById(R.id.list_province);
        lv_city = (ListView) findViewById(R.id.list_city);
        tab_layout_d = (RelativeLayout) findViewById(R.id.tab_layout_d);
        tab_layout_i = (RelativeLayout) findViewById(R.id.tab_layout_i);
        tab_name_d = (TextView) findViewById(R.id.tab_name_d);
        tab_name_i = (TextView) findViewById(R.id.tab_name_i);
        tab_line_d = findViewById(R.id.tab_line_d);
        tab_line_i = findViewById(R.id.tab_line_i);
        gridview_hot_city = (GridView) findViewById(R.id.gridview_hot_city);
        // The lists are created before the adapters that wrap them, and the adapters start on the
        // tab-D lists to match the default serviceType.
        inHotList = new ArrayList<>();
        inProvincesList = new ArrayList<>();
        outProvincesList = new ArrayList<>();
        cityList = new ArrayList<>();
        serviceHotCityAdapter = new ServiceHotCityAdapter(this, inHotList);
        gridview_hot_city.setAdapter(serviceHotCityAdapter);
        provinceAdapter = new SelectProvinceAdapter(inProvincesList, this);
        lv_province.setAdapter(provinceAdapter);
        cityAdapter = new SelectCityAdapter(cityList, this);
        lv_city.setAdapter(cityAdapter);
        tab_layout_d.setOnClickListener(this);
        tab_layout_i.setOnClickListener(this);
        gridview_hot_city.setOnItemClickListener(this);
        ImageView back = (ImageView) findViewById(R.id.im_title_back);
        ImageView home = (ImageView) findViewById(R.id.im_title_myHome);
        back.setOnClickListener(this);
        home.setOnClickListener(this);
        lv_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // selectPosition is stored so that a later city tap knows which province the
                    // city list belongs to.
                    selectPosition = position;
                    provinceAdapter.setSeletItem(position);
                    CityBean qb = new CityBean();
                    qb.setRegionName("全部");
                    if (serviceType == TYPE_D) {
                        // The cities come from the province at the tapped position in the current
                        // tab's list.
                        cityList = inProvincesList.get(selectPosition).getCity();
                    } else {
                        cityList = outProvincesList.get(selectPosition).getCity();
                    }
                    if (cityList == null) {
                        cityList = new ArrayList<>();
                    }
                    // A province with no cities still shows one placeholder row, so the city
                    // column is never empty; tapping that row returns the placeholder as the city.
                    if (cityList.isEmpty()) {
                        cityList.add(qb);
                    }
                    cityAdapter.updateList(cityList);
                } catch (Exception e) {
                    // Errors are logged rather than passed on, so a failed tap leaves the screen
                    // open.
                    e.printStackTrace();
                }
            }
        });
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                try {
                    Intent intent = new Intent();
                    if (serviceType == TYPE_D) {//国内航班
                        // The province comes from the current tab's list at selectPosition and the
                        // city from the tapped row, and both names are trimmed before they are
                        // returned.
                        intent.putExtra("province", inProvincesList.get(selectPosition).getRegionName().trim());
                    } else {//国际航班
                        intent.putExtra("province", outProvincesList.get(selectPosition).getRegionName().trim());
                    }
                    intent.putExtra("city", cityList.get(arg2).getRegionName().trim());
                    // 设置返回数据
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Resets the selection to province row 0 and replaces the city column with a single
     * placeholder row; it runs after each load and each tab switch.
     */
    private void defaultCityShow() {
        selectPosition = 0;
        provinceAdapter.setSeletItem(0);
        cityList = new ArrayList<>();
        CityBean qb = new CityBean();
        qb.setRegionName("全部");
        cityList.add(qb);
        cityAdapter.updateList(cityList);
    }


    /**
     * 查询城市信息
     */
    private void searchCity() {
        // A non-empty cached city list skips the network entirely, and the hot-city lists are then
        // read from the same cache.
        List<CityListBean> allList = ServiceCityListBean.getInstance().getCityList();
        if (allList != null && !allList.isEmpty()) {//缓存了就从缓存中读取
            inHotList = ServiceCityListBean.getInstance().getInHot();
            outHotList = ServiceCityListBean.getInstance().getOutHot();
            for (int i = 0; i < allList.size(); i++) {
                // Partition by parent id: "0" goes to tab D, "1" to tab I, and an empty or null id
                // to both. For example, records with ids "0", "1", "" and "2" land in D, I, both,
                // and neither respectively.
                if ("0".equals(allList.get(i).getParentId()) || TextUtils.isEmpty(allList.get(i).getParentId())) {
                    inProvincesList.add(allList.get(i));//国内航班省份集合
                }
                if ("1".equals(allList.get(i).getParentId()) || TextUtils.isEmpty(allList.get(i).getParentId())) {
                    outProvincesList.add(allList.get(i));//国际航班省份集合
                }
            }
            serviceHotCityAdapter.updateList(inHotList);
            provinceAdapter.updateList(inProvincesList);
            defaultCityShow();
            return;
        }
        String url = GlobalConstants.SERVICE_QUERY_CITYINFO();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Without a 32-character device token no request is made, and both tabs stay empty.
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        showCancelLoading(url);
        //加载网络数据
        OkHttpUtils.postString().url(url).addHeader("DeviceToken", deviceToken).content("")
                .tag(url).build().execute(new BeanCallBack<ServiceCityListBean>() {
            @Override
            public void onError(Call call, Exception e, int error) {
                // Errors only close the dialog, leaving the lists empty and showing no message.
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(ServiceCityListBean serviceCityListBean, int i) {
                dismissLoadingDialog();
                if (serviceCityListBean != null) {
                    // The same partition rule as the cache path, applied to the fresh response.
                    for (int j = 0; j < serviceCityListBean.getCityList().size(); j++) {
                        if ("0".equals(serviceCityListBean.getCityList().get(j).getParentId()) || TextUtils.isEmpty(serviceCityListBean.getCityList().get(j).getParentId())) {
                            inProvincesList.add(serviceCityListBean.getCityList().get(j));
                        }
                        if ("1".equals(serviceCityListBean.getCityList().get(j).getParentId()) || TextUtils.isEmpty(serviceCityListBean.getCityList().get(j).getParentId())) {
                            outProvincesList.add(serviceCityListBean.getCityList().get(j));
                        }
                    }
                    inHotList = serviceCityListBean.getInHot();
                    outHotList = serviceCityListBean.getOutHot();
                    // Storing the response in the singleton lets the next opening of this screen
                    // take the cache path.
                    ServiceCityListBean.getInstance().setCityList(serviceCityListBean.getCityList());
                    ServiceCityListBean.getInstance().setInHot(serviceCityListBean.getInHot());
                    ServiceCityListBean.getInstance().setOutHot(serviceCityListBean.getOutHot());
                    // As in the cache path, the adapters are pointed at the tab-D lists and the
                    // selection is reset.
                    serviceHotCityAdapter.updateList(inHotList);
                    provinceAdapter.updateList(inProvincesList);
                    defaultCityShow();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if (serviceType == TYPE_D) {
            intent.putExtra("province", inHotList.get(position).getProvince());
            intent.putExtra("city", inHotList.get(position).getCity());
        } else {
            intent.putExtra("province", outHotList.get(position).getProvince());
            intent.putExtra("city", outHotList.get(position).getCity());
        }
        // 设置返回数据
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_province;
    }
}
