/*
 * Hosts the app's four tab screens inside one TabHost and runs start-up work. onCreate registers
 * the push services, builds the tabs on a LocalActivityManager, wires the tab and my-order clicks,
 * and starts the holiday-calendar and country downloads. Every lifecycle method forwards its event
 * to that manager so the embedded tab activities follow this one. selectTab switches tabs by tag
 * and restyles the tab bar, and onActivityResult hands results to the current tab's activity. Each
 * onResume tries to get a device token from the server, asking once for phone-state permission
 * when needed.
 */
package zhx.application.activity;

import android.Manifest;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.appupdate.appUpdateUtil;
import zhx.application.bean.devicetoken.AppInfoRequest;
import zhx.application.bean.devicetoken.AppInfoResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.manager.LocationManager;
import zhx.application.manager.UserManager;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.service.GTPushService;
import zhx.application.service.OwnIntentService;
import zhx.application.util.AppUtil;
import zhx.application.util.CommonUtil;
import zhx.application.util.DataUtil;
import zhx.application.util.MD5Encoder;
import zhx.application.util.PermissionsChecker;
import zhx.application.util.ScreenUtil;
import zhx.application.util.SharedPrefUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These fields are filled by MainActivity_ViewBinding, which assigns them directly, so they
     * must not be private.
     */
    @BindView(R.id.tab_home) ImageView tabHome;
    @BindView(R.id.iv_flight) ImageView ivFlight;
    @BindView(R.id.tab_flight) LinearLayout tabFlight;
    @BindView(R.id.iv_help) ImageView ivHelp;
    @BindView(R.id.tab_help) LinearLayout tabHelp;
    @BindView(R.id.iv_mine) ImageView ivMine;
    @BindView(R.id.tab_mine) LinearLayout tabMine;
    @BindView(android.R.id.tabhost) TabHost tabhost;
    @BindView(R.id.tv_flight) TextView tvFlight;
    @BindView(R.id.tv_help) TextView tvHelp;
    @BindView(R.id.tv_mine) TextView tvMine;

    /**
     * Owns the embedded tab activities; it must receive every lifecycle event, which the matching
     * methods below dispatch to it.
     */
    private LocalActivityManager mLocalActivityManager;
    public static final String TAB_FLIGHT = "tabFlight";
    public static final String TAB_HOME = "tabHome";
    public static final String TAB_HELP = "tabHelp";
    public static final String TAB_MINE = "tabMine";
    private static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * These are keys for selectTab only; tabs are switched by tag, so the keys need not match tab
     * positions (TAB_HOME is added second, at position 1, but its key is 2).
     */
    private static final int INDEX_HOME_PAGE = 2, INDEX_HOME_PERSON = 4, INDEX_HOME_HELP = 3, INDEX_HOME_DYNAMIC = 1;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Set once READ_PHONE_STATE has been requested so repeated onResume calls do not ask again;
     * onStop clears it, so a later return to the screen asks once more.
     */
    private boolean mPhoneStateRequested;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionsChecker = new PermissionsChecker(this);
        // 注册 SDK 广播监听者
        PushManager.getInstance().initialize(getApplicationContext(), GTPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), OwnIntentService.class);

        mLocalActivityManager = new LocalActivityManager(MainActivity.this, false);
        // Create is dispatched before any tab is added, so the manager holds its saved state
        // before the tab activities start.
        mLocalActivityManager.dispatchCreate(savedInstanceState);

        tabhost.setup(mLocalActivityManager); // 生成多个标签页

        // Each tag maps to the activity started for it; onActivityResult casts by these same tags,
        // so a class changed here must be changed there too.
        addTab(TAB_FLIGHT, FlightDynamicsActivity.class);
        addTab(TAB_HOME, HomeNewActivity.class);
        addTab(TAB_HELP, HelpCenterActivity.class);
        addTab(TAB_MINE, MineCenterNewActivity.class);

        // The default tab is set by tag directly, without selectTab, so the tab bar images and
        // fonts stay as the layout defines them.
        tabhost.setCurrentTabByTag(TAB_HOME); // 设置默认访问的标签名

        tabHome.setOnClickListener(this);
        tabFlight.setOnClickListener(this);
        tabHelp.setOnClickListener(this);
        tabMine.setOnClickListener(this);
        findViewById(R.id.ll_my_order).setOnClickListener(this);
        initHolidayData();
        DataUtil.downloadCountry();
        appUpdateUtil.setFirstPrivacyPolicyStart(true);
        // 跟踪App的安装渠道
        trackAppInstall();
    }

    /**
     * 跟踪Android App安装渠道信息，
     * 渠道从AndroidManifest.xml中的meta-data "YOUR_DOWNLOAD_CHANNEL" 读取
     */
    private void trackAppInstall() {
        try {
            // GET_META_DATA is needed for metaData to be filled; if the manifest has no meta-data,
            // metaData is null and the resulting exception is printed and ignored.
            ApplicationInfo appInfo=getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            final String appCountlyKey=appInfo.metaData.getString("YOUR_DOWNLOAD_CHANNEL");
            JSONObject appCountlySetting = new JSONObject();
            appCountlySetting.put("DownloadChannel", appCountlyKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent delivered to this activity returns the user to the home tab.
        selectTab(INDEX_HOME_PAGE);
    }

    private void addTab(String tag, Class activityClass) {
        TabHost.TabSpec spec = tabhost.newTabSpec(tag);
        spec.setIndicator(tag); // 生成tab，只有文字，没有图标
        Intent intent = new Intent(getApplicationContext(), activityClass);
        spec.setContent(intent);
        tabhost.addTab(spec);
    }

    /**
     * Only the flight, help and mine entries are reset; the home entry has no selected style here,
     * so each selection starts with those three unselected.
     */
    private void resetTab() {
        ivFlight.setImageResource(R.drawable.tab_flight_normal);
        ivHelp.setImageResource(R.drawable.tab_help_normal);
        ivMine.setImageResource(R.drawable.tab_mine_normal);
        tvFlight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvHelp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
    /**
     * Each case calls resetTab first, then switches by tag and highlights and bolds the chosen
     * entry; for example, key 3 shows TAB_HELP with the selected help icon. A key outside 1 to 4
     * matches no case and changes nothing.
     */
    private void selectTab(int key) {
        try {
            switch (key) {
                case INDEX_HOME_DYNAMIC:
                    resetTab();
                    tabhost.setCurrentTabByTag(TAB_FLIGHT);
                    ivFlight.setImageResource(R.drawable.tab_flight_selected);
                    tvFlight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case INDEX_HOME_PAGE:
                    resetTab();
                    tabhost.setCurrentTabByTag(TAB_HOME);
                    break;
                case INDEX_HOME_HELP:
                    resetTab();
                    tabhost.setCurrentTabByTag(TAB_HELP);
                    ivHelp.setImageResource(R.drawable.tab_help_selected);
                    tvHelp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;

                case INDEX_HOME_PERSON:
                    resetTab();
                    tabhost.setCurrentTabByTag(TAB_MINE);
                    ivMine.setImageResource(R.drawable.tab_mine_selected);
                    tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
            }
        } catch (Exception e) {
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home: //点击首页
                selectTab(INDEX_HOME_PAGE);
                break;
            case R.id.tab_flight: //点击动态
                selectTab(INDEX_HOME_DYNAMIC);
                break;
            case R.id.tab_help: //点击帮助
                selectTab(INDEX_HOME_HELP);
                break;
            case R.id.tab_mine: //点击我的
                selectTab(INDEX_HOME_PERSON);
                break;
            case R.id.ll_my_order: //点击我的订单
                clickMyOrder();
                break;
        }
    }

    private void clickMyOrder(){
        // Logged-in users go straight to the order list for all orders; others go to LoginActivity
        // with targetActivity 2 in the extras.
        if(UserManager.isLogin()){
            Intent intent = new Intent(this, OrderQueryActivity.class);
            intent.putExtra("searchType","ALL");
            startActivity(intent);
        }else{
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("targetActivity",2);
            startActivity(intent);
        }
    }

    /**
     * Dispatch incoming result to the activity of the current tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and request code 222 also restarts location through
        // LocationManager. Forwarding reaches only the flight and home tab activities, and only
        // when that tab is current; on the help or mine tab the result stops here.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 222){
                LocationManager.getInstance().initLocation();
            }
            if (TextUtils.equals(tabhost.getCurrentTabTag(), TAB_FLIGHT)) {
                ((FlightDynamicsActivity) mLocalActivityManager.getActivity(TAB_FLIGHT)).onActivityResult(requestCode, resultCode, data);
            }else if(TextUtils.equals(tabhost.getCurrentTabTag(), TAB_HOME)){
                ((HomeNewActivity) mLocalActivityManager.getActivity(TAB_HOME)).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onPause() {
        try {
            // The tab activities are paused before super.onPause; isFinishing tells the manager
            // whether they are finishing too.
            mLocalActivityManager.dispatchPause(isFinishing());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The token request and dispatchResume use separate try blocks, so a failure in one
            // does not skip the other.
            retrieveDevicetoken();
        } catch (Exception e) {
        }
        try {
            mLocalActivityManager.dispatchResume();
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocalActivityManager.dispatchStop();
        mPhoneStateRequested = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing decides whether the manager finishes the tab activities as it destroys them.
        mLocalActivityManager.dispatchDestroy(isFinishing());
    }

    private void retrieveDevicetoken(){
        String devicetoken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // A valid token is stored as exactly 32 characters. A new one is requested only when the
        // token is missing or has any other length, for example the empty default of length 0.
        if (TextUtils.isEmpty(devicetoken) || devicetoken.length() != 32) {
            // 如果App没有获取PHONESTATE权限，则主动去获取权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (!mPhoneStateRequested) {
                    mPhoneStateRequested = true;
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                            REQUEST_READ_PHONE_STATE);
                }
                // Without the permission the device id cannot be read, so the method returns.
                // After the user answers the dialog, the next onResume calls this again and, if
                // the permission was granted, continues past this check.
                return;
            }
            String url = GlobalConstants.DEVICETOKEN();
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            // The raw device id is hashed with MD5Encoder, and the hash is sent in its place.
            String imei = MD5Encoder.encode(deviceId);
            int screenWidth = ScreenUtil.getScreenWidth(this);
            int screenHeight = ScreenUtil.getScreenHeight(this);
            String releaseVersion = android.os.Build.VERSION.RELEASE;
            String model = CommonUtil.isPhone(this) ? "phone" : "tablet";
            String channelName = CommonUtil.getAppMetaData(this, "CHANNEL_NAME");
            // A missing CHANNEL_NAME meta-data value is sent as an empty string rather than null.
            if(channelName == null){
                channelName = "";
            }
            AppInfoRequest req;
            req = new AppInfoRequest("ANDROID", model, releaseVersion, AppUtil.getVersionName(), imei, channelName, screenWidth, screenHeight, null, null, "zh_CN");
            String json = new Gson().toJson(req);
            // The DeviceToken header is sent empty because no valid token exists yet.
            OkHttpUtils.postString().url(url).addHeader("DeviceToken", "")
                    .mediaType(MediaType.parse("application/json; charset=utf-8")).content(json).build().execute(new BeanCallBack<AppInfoResponse>() {
                @Override
                public void onResponse(AppInfoResponse response, int id) {
                    // The new token is always stored, while user_key and AppVersion are written
                    // only when not yet set, so existing values survive later token refreshes.
                    SharedPrefUtils.putString(MainActivity.this, "DeviceToken", response.deviceToken);
                    String userKey = SharedPrefUtils.getString(MainActivity.this, "user_key", null);
                    if(TextUtils.isEmpty(userKey)){
                        SharedPrefUtils.putString(MainActivity.this, "user_key", response.ykKey);
                    }
                    String version = SharedPrefUtils.getString(MainActivity.this, "AppVersion", null);
                    if(TextUtils.isEmpty(version)){
                        SharedPrefUtils.putString(MainActivity.this, "AppVersion", AppUtil.getVersionName());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        }
    }

    private void initHolidayData() {
        RequestUtils.requestGet(GlobalConstants.UEL_DATE_CALENDAR(), "", new BeanCallBack<String>() {
            @Override
            public void onResponse(String response, int id) {
                // Only a non-empty response replaces the cached holidayInfo, so a blank reply
                // keeps the earlier cache.
                if (!zhx.application.util.TextUtils.isEmpty(response)) {
                    SharedPrefUtils.putString("holidayInfo", response);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Request code 100 re-runs trackAppInstall. The phone-state request code 1 is not
            // handled here; its outcome is picked up by retrieveDevicetoken on the next onResume.
            case 100: {
                trackAppInstall();
            }

        }
    }
}
