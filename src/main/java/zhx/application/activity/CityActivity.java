/*
 * Shows a city picker with two tabs, domestic ("d") and international ("i"), each with a full
 * list, a letter sidebar and a search result list, and returns the chosen city to the caller.
 * onCreate builds the views, loads cached city lists from DBManager into two CityListAdapters,
 * wires listeners, then posts a version-stamped request whose response is saved to the database
 * before the lists are reloaded. In parallel it asks for location permission and runs an AMap
 * location client whose first city name is pushed into both adapters. Every selection path
 * finishes with setResult carrying the extras "cityName", "cityCode" and "cityCon".
 */
package zhx.application.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.selectcity.CityListAdapter;
import zhx.application.adapter.selectcity.ResultListAdapter;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.bean.selectcity.City;
import zhx.application.bean.selectcity.CityData;
import zhx.application.bean.selectcity.CityRequest;
import zhx.application.bean.selectcity.CityResponse;
import zhx.application.common.comparator.CityComparator;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.db.DBManager;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.StringUtil;
import zhx.application.view.selectcity.SlideBar;

/**
 * 城市选择页面
 */
public class CityActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the list mode; retrieveCityData reads "0" as the arrival common-city
     * set and "2" as the departure set.
     */
    public static final String CITY_TYPE = "city_type";

    /**
     * Intent extra key read into conType; only the six-argument startCity sets it.
     */
    public static final String CON_TYPE = "conType";
    /**
     * Intent extra key whose value, when equal to DYNAMIC_CITY, switches both the database query
     * and the request URL to the dynamic city list.
     */
    private static final String CITY_LIST_TYPE = "city_list_type";
    public static final String DYNAMIC_CITY = "dynamicCity";    // 动态城市列表
    @BindView(R.id.empty_viewi)
    LinearLayout emptyViewi;
    @BindView(R.id.listview_all_city_i)
    ListView listviewAllCityI;
    @BindView(R.id.city_layout_i)
    RelativeLayout cityLayoutI;
    @BindView(R.id.tab_name_i)
    TextView tabNameI;
    @BindView(R.id.tab_line_i)
    View tabLineI;
    @BindView(R.id.tab_layout_i)
    RelativeLayout tabLayoutI;

    private ImageView mIvBack;
    private EditText mSearchBox;
    private ImageView mClearBtn;
    private ListView mResultListView;
    private ListView mListView;
    private ViewGroup mEmptyView;

    private ListView mListViewI;
    private ResultListAdapter mResultAdapterI;
    private ListView mResultListViewI;
    private SlideBar mLetterBarI;
    private CityListAdapter mCityAdapterI;

    private SlideBar mLetterBar;
    private ResultListAdapter mResultAdapter;
    private CityListAdapter mCityAdapter;
    /**
     * Domestic source list for search filtering; replaced by key 0 of the database SparseArray in
     * retrieveCityData.
     */
    private List<City> mCityList = new ArrayList<>();
    /**
     * International source list for search filtering; replaced by key 1 of the database
     * SparseArray.
     */
    private List<City> mCityListI = new ArrayList<>();
    private String cityType;
    private String conType;

    private CityData mCityData = new CityData();
    private CityData mCityDataI = new CityData();
    /**
     * Active tab: "d" for domestic, "i" for international; it decides which list the search box
     * filters and is changed only by onViewClicked.
     */
    private String selectType = "d";

    @BindView(R.id.city_layout_d)
    RelativeLayout cityLayoutD;
    @BindView(R.id.tab_name_d)
    TextView tabNameD;
    @BindView(R.id.tab_line_d)
    View tabLineD;
    @BindView(R.id.tv_letter_overlay_i)
    TextView tvLetterOverlayI;
    @BindView(R.id.tab_layout_d)
    RelativeLayout tabLayoutD;


    /**
     * True only when the current permission or location attempt came from a user action (locate
     * click or return from settings), so failure dialogs are shown only then and not on the
     * automatic startup attempt.
     */
    private boolean mIsShowDialog;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the location permission
     * reply.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Receives AMap fixes; on the first success that carries a city name it stores and displays
     * the name and stops updates, otherwise it routes the failure detail to setFailLocCity.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // An error code of 0 is AMap's success value; any other code counts as a failure.
            if (aMapLocation.getErrorCode() == 0) {
                String city = aMapLocation.getCity();
                if (!TextUtils.isEmpty(city)) {
                    // Drops the final character when the name contains "市", so "北京市" becomes "北京"
                    // before it is stored or shown.
                    if (city.contains("市")) {
                        city = city.substring(0, city.length() - 1);
                    }
                    SharedPrefUtils.putString("locationCityName",city);
                    if (mCityAdapter != null) {
                        mCityAdapter.updateLocateState(city);
                    }
                    if (mCityAdapterI != null) {
                        mCityAdapterI.updateLocateState(city);
                    }
                    // The option set in getDefaultOption asks for continuous fixes every 2000 ms,
                    // so without this stop the listener would keep firing and rewriting the city.
                    locationClient.stopLocation();
                }
            } else {
                setFailLocCity(aMapLocation.getLocationDetail());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the stored location name first so a city from an earlier visit is not taken as
        // current before a new fix arrives.
        SharedPrefUtils.putString("locationCityName","");
        // When true, the international tab is selected after setup, at the end of onCreate.
        boolean defaultInterCity = getIntent().getBooleanExtra("defaultInterCity",false);
        // Order matters: initData sets adapters on views found in initView, initEvent registers
        // listeners on adapters created in initData, and requestCityData reloads into those same
        // adapters.
        initView();
        initData();
        initEvent();
        requestCityData();
        // Startup attempt passes false, so a denial or failure here shows no dialog.
        getPersimmions(false);
        if (defaultInterCity){
            onViewClicked(tabLayoutI);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }


    /**
     * Collects whichever of the fine and coarse location permissions are not yet granted and
     * requests them, or starts location at once if both are held; the body runs only on API 23 and
     * above, so no location is started here on older versions.
     */
    private void getPersimmions(boolean isShowDialog) {
        mIsShowDialog = isShowDialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (!permissions.isEmpty()) {
                //申请权限
                requestPermissions(permissions.toArray(new String[0]), SDK_PERMISSION_REQUEST);
            } else {
                //权限都已经通过，开始定位
                initAMapLocation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SDK_PERMISSION_REQUEST) {
            // Only the first result is checked, which is fine location whenever both permissions
            // were requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initAMapLocation();
            }else {
                //用户禁止该权限,是否点了"禁止后不再询问"
                boolean hasPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (!hasPermission) {
                    setFailLocCity("");
                    // getFlag returns true only while no denial time is stored, so the help dialog
                    // appears only after an earlier denial was recorded and only for a
                    // user-initiated attempt; setFlag then records the current time on each
                    // lasting refusal.
                    if(!getFlag() && mIsShowDialog) {
                        showMissingPermissionDialog();
                    }
                    setFlag();
                }else{
                    // A denial that can still be asked again just clears the location text in both
                    // tabs without a dialog.
                    if (mCityAdapter != null){
                        mCityAdapter.updateLocateState("");
                    }
                    if (mCityAdapterI != null){
                        mCityAdapterI.updateLocateState("");
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1314 is the code used when opening the app settings screen from
        // showMissingPermissionDialog; on return the permission check runs again with dialogs
        // enabled.
        if (requestCode == 1314) {
            getPersimmions(true);
        }
    }

    /**
     * Non-cancelable dialog: "退出" only closes it, "确定" opens this app's system details screen for
     * result code 1314 so the permission check repeats on return.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("帮助");
        builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需要权限。最后点击两次后退按钮，即可返回。");
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 1314);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void setFlag() {
        // Stores the time of the latest lasting denial under "first_loc_deny" in the "zhx"
        // preferences; commit writes synchronously.
        SharedPreferences setting = mContext.getSharedPreferences("zhx",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putLong("first_loc_deny", System.currentTimeMillis());
        editor.commit();
    }

    private boolean getFlag() {
        SharedPreferences setting = mContext.getSharedPreferences("zhx",Context.MODE_PRIVATE);
        // A missing key reads as 0, so the method returns true until setFlag has run at least
        // once.
        long firstLocDeny = setting.getLong("first_loc_deny", 0);
        return firstLocDeny == 0;
    }

    /**
     * 设置定位失败的结果展示
     */
    private void setFailLocCity(String traceDetail) {
        // The detail alert appears only for user-initiated attempts and only when AMap supplied a
        // non-empty detail.
        if (mIsShowDialog && StringUtil.isNotEmpty(traceDetail)) {
            DialogUtil.alert(this, new AlertModel(traceDetail));
        }
        //停止定位后，本地定位服务并不会被销毁
        if (locationClient != null) {
            // Adapters are reset only when a client exists; a permission refusal before any client
            // was created leaves the adapters untouched here.
            if (mCityAdapter != null){
                mCityAdapter.updateLocateState("");
            }
            if (mCityAdapterI != null){
                mCityAdapterI.updateLocateState("");
            }
            locationClient.stopLocation();
        }
    }

    /**
     * 初始化定位
     */
    private void initAMapLocation() {
        //初始化client
        if (locationClient != null) {
            // Repeated locate clicks call this again, so the previous client is stopped and
            // destroyed before a new one replaces it.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位参数
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // High-accuracy, GPS-first, continuous mode with a 30000 ms network timeout and a 2000 ms
        // interval; address lookup is on because the listener reads getCity.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // This is a static setter, so the HTTP protocol choice applies to every AMap client in the
        // process, not just this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言
        return mOption;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                Intent intent = new Intent();
                intent.setClass(this,MainActivity.class);
                startActivity(intent);
                break;
            //清除搜索关键词
            case R.id.iv_search_clear:
                // Setting empty text also triggers afterTextChanged, which hides the same views;
                // both tabs' result and empty views are hidden regardless of the active tab.
                mSearchBox.setText("");
                mClearBtn.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);

                emptyViewi.setVisibility(View.GONE);
                mResultListViewI.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mSearchBox = (EditText) findViewById(R.id.et_search);
        mClearBtn = (ImageView) findViewById(R.id.iv_search_clear);
        // 国内
        mListView = (ListView) findViewById(R.id.listview_all_city);
        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        mLetterBar = (SlideBar) findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(overlay);
        mResultListView = (ListView) findViewById(R.id.listview_search_result);
        mEmptyView = (ViewGroup) findViewById(R.id.empty_view);

        // 国际
        mListViewI = (ListView) findViewById(R.id.listview_all_city_i);
        // At this point initData has not yet run, so mCityAdapterI still holds its initial value;
        // initData sets the adapter again later.
        mListViewI.setAdapter(mCityAdapterI);
        TextView overlayI = (TextView) findViewById(R.id.tv_letter_overlay_i);
        mLetterBarI = (SlideBar) findViewById(R.id.side_letter_bar_i);
        mLetterBarI.setOverlay(overlayI);
        mResultListViewI = (ListView) findViewById(R.id.listview_search_result_i);
        mEmptyView = (ViewGroup) findViewById(R.id.empty_view);
    }

    private void initData() {
        cityType = getIntent().getStringExtra(CITY_TYPE);
        conType=getIntent().getStringExtra(CON_TYPE);
        // Both data holders get the same type so the domestic and international lists pick the
        // same common-city set.
        mCityData.setCityType(cityType);
        mCityDataI.setCityType(cityType);

        mCityAdapter = new CityListAdapter(this, mCityData);
        mListView.setAdapter(mCityAdapter);

        mCityAdapterI = new CityListAdapter(this, mCityDataI);
        mListViewI.setAdapter(mCityAdapterI);

        // Result adapters start with null data and receive filtered lists through changeData as
        // the user types.
        mResultAdapter = new ResultListAdapter(this, null);
        mResultListView.setAdapter(mResultAdapter);

        mResultAdapterI = new ResultListAdapter(this, null);
        mResultListViewI.setAdapter(mResultAdapterI);
        // First fill comes from the local database, so cached lists show before the network
        // request started in onCreate completes.
        retrieveCityData();
    }

    private void initEvent() {
        mIvBack.setOnClickListener(this);
        // 搜索框的文本变化实时监听
        mSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    mClearBtn.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                    emptyViewi.setVisibility(View.GONE);
                    mResultListViewI.setVisibility(View.GONE);
                } else {
                    if ("d".equals(selectType)){
                        mClearBtn.setVisibility(View.VISIBLE);
                        mResultListView.setVisibility(View.VISIBLE);
                        // Filtering runs only when ListUtils reports data in the source list;
                        // before any list is loaded the result view is shown but neither its data
                        // nor the empty view is updated.
                        if (ListUtils.listHaveData(mCityList)) {
                            List<City> result = new ArrayList<>();
                            for (City city : mCityList) {
                                String name = city.getName();
                                String info1 = city.getInfo1();
                                String info2 = city.getInfo2();
                                String info3 = city.getInfo3();
                                String info4 = city.getInfo4();

                                // The name is matched case-sensitively, info1 to info4
                                // case-insensitively; each startsWith test is already covered by
                                // its contains test, e.g. keyword "Bj" matches an info value
                                // "xbjs" because "xbjs" contains "bj".
                                if (!TextUtils.isEmpty(name) && name.startsWith(keyword)
                                        || !TextUtils.isEmpty(name) && city.getName().contains(keyword)
                                        || !TextUtils.isEmpty(info1) && info1.toLowerCase().startsWith(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info1) && info1.toLowerCase().contains(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info2) && info2.toLowerCase().startsWith(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info2) && info2.toLowerCase().contains(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info3) && info3.toLowerCase().startsWith(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info3) && info3.toLowerCase().contains(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info4) && info4.toLowerCase().startsWith(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info4) && info4.toLowerCase().contains(keyword.toLowerCase())) {
                                    result.add(city);
                                }
                            }
                            // With no match the empty view is shown but changeData is not called,
                            // so the result adapter keeps its previous rows.
                            if (result.size() > 0) {
                                mEmptyView.setVisibility(View.GONE);
                                mResultAdapter.changeData(result);
                            } else {
                                mEmptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }else {
                        mClearBtn.setVisibility(View.VISIBLE);
                        mResultListViewI.setVisibility(View.VISIBLE);
                        // Same matching rules as the domestic branch, applied to mCityListI and
                        // reporting into the international result and empty views.
                        if (ListUtils.listHaveData(mCityListI)) {
                            List<City> result = new ArrayList<>();
                            for (City city : mCityListI) {
                                String name = city.getName();
                                String info1 = city.getInfo1();
                                String info2 = city.getInfo2();
                                String info3 = city.getInfo3();
                                String info4 = city.getInfo4();

                                if (!TextUtils.isEmpty(name) && name.startsWith(keyword)
                                        || !TextUtils.isEmpty(name) && city.getName().contains(keyword)
                                        || !TextUtils.isEmpty(info1) && info1.toLowerCase().startsWith(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info1) && info1.toLowerCase().contains(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info2) && info2.toLowerCase().startsWith(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info2) && info2.toLowerCase().contains(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info3) && info3.toLowerCase().startsWith(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info3) && info3.toLowerCase().contains(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info4) && info4.toLowerCase().startsWith(keyword.toLowerCase())
                                        || !TextUtils.isEmpty(info4) && info4.toLowerCase().contains(keyword.toLowerCase())) {
                                    result.add(city);
                                }
                            }
                            if (result.size() > 0) {
                                emptyViewi.setVisibility(View.GONE);
                                mResultAdapterI.changeData(result);
                            } else {
                                emptyViewi.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
        mClearBtn.setOnClickListener(this);

        // 城市列表项的点击监听
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String cityName, String cityId, String cityCon) {
                // The adapter's cityId is returned under the key "cityCode", matching the key used
                // by the search result listeners.
                Intent data = new Intent();
                data.putExtra("cityName", cityName);
                data.putExtra("cityCode", cityId);
                data.putExtra("cityCon", cityCon);

                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public void onLocateClick() {
                getPersimmions(true);
            }
        });

        mCityAdapterI.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String cityName, String cityId, String cityCon) {
                Intent data = new Intent();
                data.putExtra("cityName", cityName);
                data.putExtra("cityCode", cityId);
                data.putExtra("cityCon", cityCon);

                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public void onLocateClick() {
                getPersimmions(true);
            }
        });

        // 右侧字母栏点击
        mLetterBar.setOnLetterChangedListener(new SlideBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                if (mCityAdapter != null) {
                    if (getString(R.string.city_silder_history_common).equals(letter)) {
                        letter = getString(R.string.city_label_history_common);
                    }
                    String key = "热门".equals(letter) ? getString(
                            R.string.city_label_history_common) : letter;
                    int position = mCityAdapter.getLetterPosition(key);
                    mListView.setSelection(position);
                }
            }
        });
        mLetterBarI.setOnLetterChangedListener(new SlideBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                if (mCityAdapterI != null) {
                    if (getString(R.string.city_silder_history_common).equals(letter)) {
                        letter = getString(R.string.city_label_history_common);
                    }
                    String key = "热门".equals(letter) ? getString(
                            R.string.city_label_history_common) : letter;
                    int position = mCityAdapterI.getLetterPosition(key);
                    mListViewI.setSelection(position);
                }
            }
        });

        // 搜索结果列表项的点击监听
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mResultAdapter != null) {
                    Intent data = new Intent();
                    // For search results the code comes from info4 and the con value from info7,
                    // so those City fields must hold the same values the list adapter returns as
                    // cityId and cityCon.
                    data.putExtra("cityName", mResultAdapter.getItem(position).getName());
                    data.putExtra("cityCode", mResultAdapter.getItem(position).getInfo4());
                    data.putExtra("cityCon", mResultAdapter.getItem(position).getInfo7());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

        mResultListViewI.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mResultAdapterI != null) {
                    Intent data = new Intent();
                    data.putExtra("cityName", mResultAdapterI.getItem(position).getName());
                    data.putExtra("cityCode", mResultAdapterI.getItem(position).getInfo4());
                    data.putExtra("cityCon", mResultAdapterI.getItem(position).getInfo7());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    /**
     * cityType value that selects the arrival common-city lists; "2" selects the departure lists.
     */
    private static final String CITY_COMMON = "0";

    /**
     * Rebuilds both tabs from the database: the city lists from getCitiesType, the common-city
     * lists from the cached CityResponse by cityType, sorted with CityComparator; it runs once
     * from initData and again after the network request ends.
     */
    public void retrieveCityData() {
        boolean dynamicCity = TextUtils.equals(getIntent().getStringExtra(CITY_LIST_TYPE), DYNAMIC_CITY);
        SparseArray<List<City>> mCitis = DBManager.getInstance().getCitiesType(dynamicCity);
        // Key 0 is read as the domestic list and key 1 as the international list; when the array
        // is empty the previous lists are kept.
        if (mCitis.size() >= 1) {
            mCityList = mCitis.get(0);
            mCityListI = mCitis.get(1);
        }
        CityResponse cityResponse = DBManager.getInstance().getCityResponse(dynamicCity, false);
        if (cityResponse != null) {
            // A switch on a String needs a non-null value, so callers are expected to pass the
            // CITY_TYPE extra whenever a cached response exists; values other than "0" and "2"
            // leave the common-city lists unset.
            switch (cityType) {
                case CITY_COMMON:
                    mCityData.setShowCommonCity(cityResponse.getUsualArrD());
                    mCityDataI.setShowCommonCity(cityResponse.getUsualArrI());
                    break;
                case "2":
                    mCityData.setShowCommonCity(cityResponse.getUsualDepD());
                    mCityDataI.setShowCommonCity(cityResponse.getUsualDepI());
                    break;
            }
        }

        if (mCityData.getShowCommonCity() != null) Collections.sort(mCityData.getShowCommonCity(), new CityComparator());
        if (mCityDataI.getShowCommonCity() != null)Collections.sort(mCityDataI.getShowCommonCity(), new CityComparator());
        // Both adapters are filled only when the domestic list has data; the second argument is
        // true for the regular list and false for the dynamic one.
        if (ListUtils.listHaveData(mCityList)) {
            mCityData.setCityList(mCityList);
            mCityDataI.setCityList(mCityListI);
            mCityAdapter.addCities(mCityData, !dynamicCity);
            mCityAdapterI.addCities(mCityDataI, !dynamicCity);
        }
    }
	
    /**
     * 请求城市列表数据
     */
    private void requestCityData() {
        // The dynamic flag picks both the URL and the preference key holding the last list
        // version, and is also passed to saveCityInfo so the response is stored in the matching
        // place.
        boolean dynamicCity = TextUtils.equals(getIntent().getStringExtra(CITY_LIST_TYPE), DYNAMIC_CITY);
        final String url;
        String cities_version;
        if (dynamicCity) {
            url = GlobalConstants.CITIES_DYNAMIC();
            cities_version = SharedPrefUtils.getString("cities_dynamic_version", "");
        } else {
            url = GlobalConstants.CITIES();
            cities_version = SharedPrefUtils.getString("cities_version_userid", "");
        }
        CityRequest request = new CityRequest();
        request.setVersion(cities_version);
        RequestUtils.requestPost(url, JsonUtil.serialize(request), new BeanCallBack<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the screen falls back to whatever the database holds; the isFinishing
                // check avoids touching adapters after the activity has begun closing.
                Log.i("城市列表数据：", "获取失败");
                if (!isFinishing()) {
                    retrieveCityData();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("城市列表数据：", "获取成功");
                if (!isFinishing()) {
                    // Saving before retrieveCityData matters because the reload reads only from
                    // the database, not from the response string.
                    DBManager.getInstance().saveCityInfo(response, dynamicCity);
                    retrieveCityData();
                }
            }
        });
    }

    /**
     * Starts the picker from the given activity's parent, so the result is delivered to the
     * parent; this form sets no conType and never opens on the international tab.
     */
    public static void startCity(Activity context, String cityType, String CityListType, int requestCode){
        Intent intent = new Intent(context, CityActivity.class);
        intent.putExtra(CITY_TYPE, cityType);
        intent.putExtra(CITY_LIST_TYPE, CityListType);
        context.getParent().startActivityForResult(intent, requestCode);
    }
    
    /**
     * Starts the picker directly from the given activity, also passing conType and whether to open
     * on the international tab.
     */
    public static void startCity(Activity context, String cityType, String conType, String CityListType, boolean defaultInterCity , int requestCode){
        Intent intent = new Intent(context, CityActivity.class);
        intent.putExtra(CITY_TYPE, cityType);
        intent.putExtra(CON_TYPE, conType);
        intent.putExtra(CITY_LIST_TYPE, CityListType);
        intent.putExtra("defaultInterCity", defaultInterCity);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        // Stops updates and releases the client so the listener cannot fire after the activity is
        // gone.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    /**
     * ButterKnife binds both tab containers here; each sets selectType and then refreshes the tab
     * visuals, and onCreate calls it directly to preselect the international tab.
     */
    @OnClick({R.id.tab_layout_d, R.id.tab_layout_i})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_layout_d:
                selectType = "d";
                changeSelertType();
                break;
            case R.id.tab_layout_i:
                selectType = "i";
                changeSelertType();
                break;
        }
    }

    @OnClick(R.id.im_title_back)
    public void onViewClicked() {
    }

    /**
     * Shows only the active tab's layout, colours its title "#157FEC" and the other "#333333", and
     * shows only its underline; search text and results are left as they are.
     */
    private void changeSelertType() {
        if ("d".equals(selectType)){
            cityLayoutD.setVisibility(View.VISIBLE);
            cityLayoutI.setVisibility(View.GONE);
            tabNameD.setTextColor(Color.parseColor("#157FEC"));
            tabNameI.setTextColor(Color.parseColor("#333333"));
            tabLineD.setVisibility(View.VISIBLE);
            tabLineI.setVisibility(View.GONE);
        }else {
            cityLayoutI.setVisibility(View.VISIBLE);
            cityLayoutD.setVisibility(View.GONE);
            tabNameI.setTextColor(Color.parseColor("#157FEC"));
            tabNameD.setTextColor(Color.parseColor("#333333"));
            tabLineI.setVisibility(View.VISIBLE);
            tabLineD.setVisibility(View.GONE);
        }
    }
}
