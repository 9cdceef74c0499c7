/*
 * Drives the home screen. onCreate loads cached banner data into an auto-scrolling pager and wires
 * the click handlers; it also checks whether a stored password has expired, may raise a gesture or
 * fingerprint lock dialog, and fetches an optional pop-up. The stored "username" preference is the
 * login signal read by onCreate, onResume and the click handlers, and it is copied into mUserName.
 * The unread badge's visibility comes from the read icon's visibility combined with a read flag.
 * It is recomputed on resume and by the Handler when an EventCenter event arrives. Activity
 * results route city, airline and follow-up actions back into the embedded ticket query view.
 */
package zhx.application.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.adapter.AdvertImagePagerAdapter;
import zhx.application.base.AlertDialog;
import zhx.application.bean.CheckPwdResponse;
import zhx.application.bean.PopDialogModel;
import zhx.application.bean.appupdate.IndexPics;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.dialogfragment.safe.gesture.DialogLockCheckFragment;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.manager.UserManager;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.AppUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.PopDialogUtil;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.ServiceLoginDialog;
import zhx.application.view.autoscrollviewpager.AutoScrollViewPager;
import zhx.application.view.autoscrollviewpager.CirclePageIndicatorB;
import zhx.application.view.ticket.TicketQryView;
import zhx.application.zxing.activity.CaptureActivity;

/**
 * 首页
 */
public class HomeNewActivity extends BaseActivity implements View.OnClickListener, DialogLockCheckFragment.CallBackSkip {

    @BindView(R.id.viewPager)
    AutoScrollViewPager mViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicatorB mIndicator;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_home_read)
    ImageView ivHomeRead;
    @BindView(R.id.iv_home_unread)
    ImageView iv_home_unread;
    @BindView(R.id.insurance_iag)
    ImageView insurance_iag;
    @BindView(R.id.voucher_iag)
    ImageView voucher_iag;
    @BindView(R.id.iv_home_scan)
    ImageView ivHomeScan;
    @BindView(R.id.layout_ticket_qry)
    TicketQryView layout_ticket_qry;
    @BindView(R.id.phone_txt)
    TextView phone_txt;

    /**
     * Built once in onCreate before initData hands it to the pager adapter; the banner_hint
     * drawable is shown while loading, for an empty uri and on failure.
     */
    private DisplayImageOptions mOptions;
    /**
     * Login name from the "username" preference; null means no login. In that state tv_home opens
     * the login screen and the insurance and voucher tiles redirect to login. Reloaded in
     * resumeView and in initData.
     */
    private String mUserName;
    /**
     * Read flag used only by Handler message 0; while it is true, message 0 always hides the
     * unread badge.
     */
    private boolean isRead = true;
    private ImageLoader mImageLoader;
    /**
     * Value of the "pushResult" intent extra that makes initView hide the read icon.
     */
    private static final String DISMISS_PUSH_CENTER = "0";
    /**
     * Kept in a field so resumeView can dismiss it once a login exists.
     */
    private ServiceLoginDialog mServiceLoginDialog;
    /**
     * Request code for starting CaptureActivity, matched again in onActivityResult.
     */
    public static final int REQ_QR_CODE = 11002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity so onEventMainThread receives EventCenter events.
        EventBus.getDefault().register(this);

        bindingMessageServer();//绑定消息服务
        mOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.banner_hint)
                .showImageForEmptyUri(R.drawable.banner_hint)
                .showImageOnFail(R.drawable.banner_hint)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        // The shared image loader is initialized with the default configuration before initData
        // builds the adapter that uses it.
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // The banner list is cached as JSON under "indexPics"; the TypeToken keeps the generic
        // ArrayList<IndexPics> type, which a plain class literal would lose.
        String indexPics = SharedPrefUtils.getString(this, "indexPics", null);
        ArrayList<IndexPics> datas = null;
        if (!TextUtils.isEmpty(indexPics)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<IndexPics>>() {
            }.getType();
            datas = gson.fromJson(indexPics, type);
        }
        // Falls back to one bundled asset image when nothing is cached or the list is empty, so
        // datas always holds at least one entry when initData divides by its size.
        if (datas == null || datas.isEmpty()) {
            datas = new ArrayList<IndexPics>();
            IndexPics data = new IndexPics();
            data.setUrl("assets://banner_hint.png");
            datas.add(data);
        }
        initView();
        initData(datas);

        //判断是否显示绘制密码的界面
        setLockInfo();

        //查询是否有疫情期间弹窗
        qryPopContent();
    }

    /**查询疫情期间弹窗*/
    private void qryPopContent() {
        String url = GlobalConstants.SEARCH_POP_CONTENT();
        Log.i("mess:" , "疫情期间弹窗疫情期间弹窗疫情期间弹窗疫情期间弹窗疫情期间弹窗疫情期间弹窗");
        RequestUtils.requestPost(url,"", new BeanCallBack<String>() {
            @Override
            public void onResponse(String response, int id) {
                // Only a non-null body is turned into a PopDialogModel and handed to
                // PopDialogUtil; the loading dialog is dismissed for any response, null or not,
                // while onError does nothing.
                if(response != null){
                    //不为空,进行动态弹窗
                    PopDialogModel jsonEntity = JsonUtil.deserialize(response, PopDialogModel.class);
                    PopDialogUtil.showInfoDialog(HomeNewActivity.this,jsonEntity);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });

    }


    /**
     * 判断是否显示绘制密码的界面
     */
    private void setLockInfo() {
        // Without a user key no stored lock data can be looked up, so no lock check is made.
        String userKey = UserManager.getUserKey();
        if (TextUtils.isEmpty(userKey)) {
            return;
        }
        // The gesture answer is stored under the user key followed by "lock_answer_number" and the
        // fingerprint flag under "lock_finger_print" followed by the user key. Either one being
        // set enables the lock dialog.
        String pastPassword = SharedPrefUtils.getString(userKey + "lock_answer_number", "");
        boolean isPrint = SharedPrefUtils.getBoolean("lock_finger_print" + userKey, false);

        boolean flag = false;
        if (!TextUtils.isEmpty(pastPassword)) {//手势密码不为空
            flag = true;
        }
        if (isPrint) {//指纹
            flag = true;
        }
        if (flag) {//手势密码不为空或者指纹录入了
            // Makes the status bar transparent with the toolbar as title bar before the lock
            // fragment appears; onDismiss later destroys this ImmersionBar state.
            ImmersionBar.with(this).titleBar(R.id.toolbar, false).
                    transparentStatusBar().navigationBarColor(R.color.home_bg).init();
            // The fragment reports back to this activity through the CallBackSkip methods onSkip
            // and onDismiss.
            DialogLockCheckFragment.newDialogFragment(this);
        }
    }

    @Subscribe
    public void onEventMainThread(EventCenter center) {
        // Any EventCenter event, whatever its content, posts message 1, which resyncs the unread
        // badge with the read icon on the handler's thread.
        handler.sendEmptyMessage(1);
    }


    private void initView() {
        // The ticket query view receives this activity, so results for its request codes come back
        // to onActivityResult here.
        layout_ticket_qry.initData(this);

        tvHome.setOnClickListener(this);
        ivHomeRead.setOnClickListener(this);
        iv_home_unread.setOnClickListener(this);
        ivHomeScan.setOnClickListener(this);
        insurance_iag.setOnClickListener(this);
        voucher_iag.setOnClickListener(this);
        findViewById(R.id.tv_ticket_qry).setOnClickListener(this);
        findViewById(R.id.tv_business_give).setOnClickListener(this);
        findViewById(R.id.tv_service_give).setOnClickListener(this);
        findViewById(R.id.tv_internet_line).setOnClickListener(this);
        phone_txt.setOnClickListener(this);
        // A "pushResult" extra equal to "0" hides the read icon. Since the badge is shown only
        // while the read icon is visible, this keeps the badge hidden too.
        String dismissPushCenter = getIntent().getStringExtra("pushResult");
        if (DISMISS_PUSH_CENTER.equals(dismissPushCenter)) {
            ivHomeRead.setVisibility(View.GONE);//不显示
        }
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that builds the activity; it
     * handles what values 0 and 1 and ignores others.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    // Message 0 shows the badge only when isRead is false and the read icon is
                    // visible. For example, isRead true gives flagRead 1, which gives GONE.
                    int flagRead = isRead ? 1 : 0;
                    flagRead = (flagRead == 0 && ivHomeRead.getVisibility() == View.VISIBLE) ? 0 : 1;
                    iv_home_unread.setVisibility(flagRead == 0 ? View.VISIBLE : View.GONE);
                }
                break;
                case 1: {
                    // Message 1 copies the read icon's visibility: VISIBLE stays VISIBLE, while
                    // GONE or INVISIBLE becomes GONE.
                    iv_home_unread.setVisibility(ivHomeRead.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                }
                break;
            }
        }
    };


    private void initData(ArrayList<IndexPics> datas) {
        mViewPager.setAdapter(new AdvertImagePagerAdapter(this, datas, mImageLoader,
                mOptions));
        mIndicator.setViewPager(mViewPager);
        // Pages advance every 3000 ms; onPause stops scrolling and resumeView restarts it.
        mViewPager.setInterval(3000);
        mViewPager.startAutoScroll();
        // The start index is the largest multiple of datas.size() not above 1073741823, so it
        // lines up with the first item. For example, size 2 leaves remainder 1 and starts at
        // 1073741822. datas is never empty here, so the modulo cannot divide by zero.
        mViewPager.setCurrentItem(1073741823 - 1073741823 % datas.size());
        try {
            // The password expiry check runs only when a login name is stored; the IOException
            // that checkTimeOutHttp declares is swallowed.
            mUserName = SharedPrefUtils.getString(HomeNewActivity.this, "username", null);
            if (mUserName != null) {
                checkTimeOutHttp();
            }
        } catch (IOException e) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_new;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ticket_qry:
                startActivity(new Intent(this, VerifyTicketActivity.class));
                break;
            case R.id.tv_business_give:
                SensorsUtils.setButtonClickEvent("首页", "供应商", "供应商");
                startActivity(new Intent(this, SupplierActivity.class));
                break;
            case R.id.tv_service_give:
                startActivity(new Intent(this, ServiceProvidersListActivity.class));
                break;
            case R.id.tv_home:
                // tv_home reacts only while logged out; resumeView also hides it once a login
                // exists.
                if (mUserName == null) {
                    startActivity(new Intent(HomeNewActivity.this, LoginActivity.class));
                }
                break;
            case R.id.iv_home_read:
            case R.id.iv_home_unread:
                //进入消息中心
                startActivity(new Intent(this, MessageCenter.class));

                break;
            case R.id.insurance_iag:
                if (TextUtils.isEmpty(mUserName)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    /**H5登录跳转*/
                    String userName = SharedPrefUtils.getString(this, "DeviceToken", "");
                    String password = SharedPrefUtils.getString(this, "AccessToken", "");
                    String data_str = "deviceToken=" + userName + "&accessToken=" + password + "&serviceType=INSURANCE";
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("url", GlobalConstants.H5_Login())
                            .putExtra("title","保险专区")
                            .putExtra("data", data_str));
                }

                break;
            case R.id.voucher_iag:
                if (TextUtils.isEmpty(mUserName)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    String userName = SharedPrefUtils.getString(this, "DeviceToken", "");
                    String password = SharedPrefUtils.getString(this, "AccessToken", "");
                    String data_str = "deviceToken=" + userName + "&accessToken=" + password + "&serviceType=REIMBURSEMENT";
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("url", GlobalConstants.H5_Login())
                            .putExtra("title","报销凭证")
                            .putExtra("data", data_str));
                }

                break;
            case R.id.iv_home_scan:
                // If either camera or read-storage permission is missing, an explanation alert
                // comes first. Its confirm action requests both, and RxPermissions emits true only
                // when all requested permissions are granted.
                if (!RxPermissions.getInstance(this).isGranted(Manifest.permission.CAMERA) ||
                        !RxPermissions.getInstance(this).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertModel mAlertModel = new AlertModel("公务行向您申请允许访问相机相册权限，帮助您实现扫码等功能。");
                    mAlertModel.setTitle("温馨提示");
                    mAlertModel.setCancel(false);
                    mAlertModel.setConfirmString("我知道了");
                    AlertDialog.alert(HomeNewActivity.this, mAlertModel, () ->
                            RxPermissions.getInstance(this)
                                    .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            startActivityForResult(new Intent(this, CaptureActivity.class), REQ_QR_CODE);
                                        } else {
                                            // 未获得权限,无法使用摄像头拍照
                                            AlertModel mAlertModelH = new AlertModel("该功能缺少相机和相册权限，为帮助您实现扫码功能，请点击：去设置-权限-相机、相册，允许所需权限。");
                                            mAlertModelH.setTitle("温馨提示");
                                            mAlertModelH.setCancelString("取消");
                                            mAlertModelH.setConfirmString("去设置");
                                            AlertDialog.alert(this, mAlertModelH,
                                                    () -> {
                                                        AppUtil.startAppSettings(this);
                                                    });
                                        }
                                    })
                    );
                } else {
                    // Both permissions are already held, so the scanner opens directly.
                    startActivityForResult(new Intent(this, CaptureActivity.class), REQ_QR_CODE);
                }
                break;
            case R.id.phone_txt:
                customerService();
                break;
            case R.id.tv_internet_line: {
                // International flight records open with a stored username or an active fast
                // service-provider login. Otherwise a ServiceLoginDialog is shown and kept in
                // mServiceLoginDialog.
                String loginName = SharedPrefUtils.getString(HomeNewActivity.this, "username", null);
                ServiceLoginResponse loginResponse = ServiceLoginResponse.getInstance();
                boolean isLoginOther = loginResponse.isFastLogin();
                if (!TextUtils.isEmpty(loginName) || isLoginOther) {
                    Intent intent = new Intent(HomeNewActivity.this, IntlFlightRecActivity.class);
                    startActivity(intent);
                } else {
                    mServiceLoginDialog = new ServiceLoginDialog(HomeNewActivity.this.mContext);
                    mServiceLoginDialog.setTargetActivity(12);
                    mServiceLoginDialog.setmNoticeText(getString(R.string.fast_login_intl_flight_rec));
                    mServiceLoginDialog.show();
                }
            }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops banner paging while the screen is not in front.
        mViewPager.stopAutoScroll();

    }

    private void resumeView() {
        // Reloads the login name; tv_home is visible only when no name is stored.
        mUserName = SharedPrefUtils.getString(HomeNewActivity.this, "username", null);
        int _visible = TextUtils.isEmpty(mUserName) ? View.VISIBLE : View.GONE;
        tvHome.setVisibility(_visible);
        mViewPager.startAutoScroll();
        // Same badge rule as Handler message 0, with getMessageReads() from BaseActivity in place
        // of isRead.
        int flagRead = getMessageReads() ? 1 : 0;
        flagRead = (flagRead == 0 && ivHomeRead.getVisibility() == View.VISIBLE) ? 0 : 1;
        iv_home_unread.setVisibility(flagRead == 0 ? View.VISIBLE : View.GONE);
        try {
            String loginName = SharedPrefUtils.getString(HomeNewActivity.this, "username", null);
            ServiceLoginResponse loginResponse = ServiceLoginResponse.getInstance();
            boolean isLoginOther = loginResponse.isFastLogin();
            // Once either login exists, an open login dialog is dismissed. Any exception in this
            // block is swallowed, so the ticket history refresh below still runs.
            if (!TextUtils.isEmpty(loginName) || isLoginOther) {
                if (mServiceLoginDialog != null && mServiceLoginDialog.isShowing()) {
                    mServiceLoginDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
        layout_ticket_qry.qryHistoryTicket();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the launcher home screen instead of finishing, so this activity
        // stays in its task and is resumed later.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 检查密码是否有效期
     *
     * @throws IOException
     */
    private void checkTimeOutHttp() throws IOException {
        // Posts an empty JSON body with DeviceToken and AccessToken headers. A result of "0" shows
        // the expired-password dialog, while null responses and errors do nothing.
        String url = GlobalConstants.CHECK_PASSWORD();
        String token = SharedPrefUtils.getString(HomeNewActivity.this, "DeviceToken", "");
        String access = SharedPrefUtils.getString(HomeNewActivity.this, "AccessToken", "");
        OkHttpUtils.postString().url(url).addHeader("DeviceToken", token)
                .addHeader("AccessToken", access)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content("")
                .build().execute(new BeanCallBack<CheckPwdResponse>() {

            @Override
            public void onResponse(CheckPwdResponse response, int id) {
                if (response != null) {
                    if ("0".equals(response.getResult()))
                        showStaleDatedDialog();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * 展示密码过期提示对话框
     */
    private void showStaleDatedDialog() {
        final Dialog dialog = new Dialog(this, R.style.Theme_dialog);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.dialog_check_password, null);

        // The wrapper layout gives the inflated content full width with 30 px padding on the left
        // and right.
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setPadding(30, 0, 30, 0);
        layout.addView(dialogView);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);

        Button exitBtn = (Button) dialogView.findViewById(R.id.dialog_exit);
        exitBtn.setClickable(true);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Clears cookies before appOut runs for this activity.
                clearCookies();//清空cookie
                appOut(HomeNewActivity.this);
            }
        });
        Button updatPwd = (Button) dialogView.findViewById(R.id.dialog_update_pwd);
        updatPwd.setClickable(true);
        updatPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(HomeNewActivity.this, EditPasswordNewActivity.class);
                // Passes the current mUserName to the password change screen.
                intent.putExtra("userName", mUserName);
                startActivity(intent);
            }
        });
        dialog.show();

    }


    /**
     * Returns true when any of the camera, read-storage or write-storage permissions is not
     * granted, so true means something is still missing.
     */
    private boolean checkWriteExternalPermission() {
        int cameraState = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int readState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeState = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (cameraState != PackageManager.PERMISSION_GRANTED || readState != PackageManager.PERMISSION_GRANTED || writeState != PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (RESULT_OK != resultCode){
            return;
        }
        //机票查询
        switch (requestCode) {
            // The first three codes deliver a picked departure city, arrival city or airline. The
            // REQUEST_* codes after them re-invoke the matching click action on the ticket view.
            case TicketQryView.REQUEST_CODE_DEPARTURE_SITE:
                layout_ticket_qry.setResultDepartCity(data, null);
                break;
            case TicketQryView.REQUEST_CODE_DESTINATION:
                layout_ticket_qry.setResultArriveCity(data, null);
                break;
            case TicketQryView.REQUEST_CODE_AIRLINES:
                layout_ticket_qry.setResultCompany(data);
                break;
            case TicketQryView.REQUEST_DEP_SITE:
                layout_ticket_qry.clickDepSite();
                break;
            case TicketQryView.REQUEST_DEP_DATE:
                layout_ticket_qry.clickDepDate();
                break;
            case TicketQryView.REQUEST_ARR_SITE:
                layout_ticket_qry.clickArrSite();
                break;
            case TicketQryView.REQUEST_ARR_DATE:
                layout_ticket_qry.clickArrDate();
                break;
            case TicketQryView.REQUEST_QRY:
                layout_ticket_qry.clickQueryFlight();
                break;
            case TicketQryView.REQUEST_COMPANY:
                layout_ticket_qry.clickCompany();
                break;
            case REQ_QR_CODE:
                data.getExtras();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSkip() {
        // After the lock fragment is skipped, refreshes login state, the badge, paging and ticket
        // history.
        resumeView();
    }

    @Override
    public void onDismiss() {
        // Undoes the ImmersionBar setup made in setLockInfo.
        ImmersionBar.with(this).destroy();
    }


    private void customerService() {
        // ACTION_DIAL opens the dialer with the number filled in without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "400-000-0000");
        intent.setData(data);
        startActivity(intent);
    }
}
