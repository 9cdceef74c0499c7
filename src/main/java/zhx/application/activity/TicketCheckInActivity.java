/*
 * Lists the user's check-in records and links out to a customer service page and to the Umetrip
 * check-in SDK. The companion binding class fills the view fields, and initView wires the title
 * bar and the four check-in links. Every onResume rebuilds the adapter and sends the list request
 * again. getCheckinData reads the device and access tokens from shared preferences and sends them
 * as headers on an empty JSON POST. On success it fills mList and shows the top and bottom
 * sections, or it shows the no-data panel when nothing comes back. Errors that the server reports
 * as login problems send the user to log in again.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.umetrip.umesdk.checkin.activity.CheckLoginActivity;
import com.umetrip.umesdk.helper.UmetripSdk;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.TicketCheckInAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.MyCheckList;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.layout.TitleBar;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.NoScrollListView;

/**
 * Description:  公务机票值机查询
 */
public class TicketCheckInActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.txtv_supplier_title)
    TextView txtvSupplierTitle;
    @BindView(R.id.rl_title)
    TitleBar rlTitle;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.iv_flight)
    ImageView ivFlight;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    @BindView(R.id.tv_no_flight)
    TextView tvNoFlight;
    @BindView(R.id.tv_checkin_record2)
    TextView tvCheckinRecord2;
    @BindView(R.id.tv_other_flight2)
    TextView tvOtherFlight2;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.lv_checkin_list)
    NoScrollListView lvCheckinList;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_checkin_record)
    TextView tvCheckinRecord;
    @BindView(R.id.tv_other_flight)
    TextView tvOtherFlight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_ticket_checkin)
    RelativeLayout llTicketCheckin;
    /**
     * Backing list shared with mAdapter; it is replaced with a new empty list on each onResume, so
     * results never pile up across visits.
     */
    private List<MyCheckList.ResultBean> mList;
    private TicketCheckInAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the layout's views can be looked up.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the user returns, for
        // example from the Umetrip check-in screens.
        initData();
    }

    /**
     *   获取数据
     */
    private void initData() {
        // A fresh list and adapter discard the rows from the previous visit before the new request
        // answers.
        mList=new ArrayList<>();
        mAdapter=new TicketCheckInAdapter(mContext,mList);
        lvCheckinList.setAdapter(mAdapter);
        getCheckinData();
    }

    /**
     *   获取我的机票值机列表
     */
    private void getCheckinData() {
        String url= GlobalConstants.CHECKININFOLIST();
        String DeviceToken= SharedPrefUtils.getString(this,"DeviceToken","");
        // The device token must be exactly 32 characters; anything else stops the request with a
        // prompt to restart the app.
        if(DeviceToken==null||DeviceToken.length()!=32){
            ToastUtil.showShort(this,"获取设备信息失败，请重新启动应用。");
            return;
        }
        String AccessToken=SharedPrefUtils.getString(this,"AccessToken","");
        // Missing login info hides both list sections and shows the no-data panel before
        // returning.
        if(AccessToken==null){
            llTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ToastUtil.showShort(this,"获取登录信息失败，请重新登录。");
            return;
        }
        // The URL is passed to the loading dialog and is also used as the request tag, which
        // OkHttpUtils can cancel by.
        showCancelLoading(url);
        PostStringBuilder postStringBuilder2 = OkHttpUtils.postString().url(url)
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))//
                .content("")
                .tag(url);
        postStringBuilder2.build().execute(new BeanCallBack<MyCheckList>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                try{
                    String errMsg=e.getMessage();
                    // The exception message is expected to hold the server's JSON error body;
                    // parsing it as ErrorMessage decides whether the login must be renewed.
                    ErrorMessage errorMessage=new Gson().fromJson(errMsg,ErrorMessage.class);
                    if(errorMessage!=null) {
                        // Codes "1" and "2", or the message "非法访问" (illegal access), are treated
                        // as an invalid login and lead to reLogin2 with argument 5.
                        if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())) {
                            reLogin2(mContext, 5);
                        } else if (errorMessage.getMessage() != null && "非法访问".equals(errorMessage.getMessage())) {
                            reLogin2(mContext, 5);
                        } else if (errorMessage.getCode().equalsIgnoreCase("500008")) {
                        }
                    }
                }catch (Exception e1){
                }
            }

            @Override
            public void onResponse(MyCheckList list, int id) {
                dismissLoadingDialog();
                // A non-empty result shows the list sections; a null response or an empty result
                // shows the no-data panel.
                if (list!=null&&list.getResult().size()>0) {
                    llTop.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    // The rows are appended to the list created in initData for this visit.
                    mList.addAll(list.getResult());
                    mAdapter.notifyDataSetChanged();
                } else {
                    llTop.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initView() {
        // Looks up the two title icons again by the same ids the binding class uses, so both
        // references point at the same views.
        imTitleBack=(ImageView)findViewById(R.id.im_title_back);
        imTitleMyHome=(ImageView)findViewById(R.id.im_title_myHome);
        // Replaces the image of the right-hand title icon; a tap on it opens the customer service
        // page in onClick.
        imTitleMyHome.setImageDrawable(getResources().getDrawable(R.mipmap.img_custom));
        txtvSupplierTitle.setText("公务机票值机");
        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        tvCheckinRecord.setOnClickListener(this);
        tvCheckinRecord2.setOnClickListener(this);
        tvOtherFlight.setOnClickListener(this);
        tvOtherFlight2.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_checkin;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        Intent intent;
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                Intent intent0=new Intent(mContext,WebViewActivity.class);
                // Builds a query string such as
                // "deviceToken=abc&accessToken=xyz&serviceType=CHECKIN_KEFU", where missing tokens
                // become empty strings; WebViewActivity receives it as the "data" extra next to
                // the page URL.
                String data="deviceToken="+ SharedPrefUtils.getString(mContext,"DeviceToken","")+
                        "&accessToken="+SharedPrefUtils.getString(mContext,"AccessToken","")+"&serviceType="+
                        "CHECKIN_KEFU";
                intent0.putExtra("url", GlobalConstants.MYKEFU());
                intent0.putExtra("data",data);
                startActivity(intent0);
                break;
            // All four link cases launch the same Umetrip CheckLoginActivity with identical
            // extras: the travel record jump type, cert type "TK", blank mobile, cert and flight
            // numbers, and l_zh 0.
            case R.id.tv_checkin_record:
                //跳转查询接口
                 bundle = new Bundle();
                 intent = new Intent();
                // The jump type is set through a static SDK call before the activity starts, so
                // the SDK opens its travel record view.
                UmetripSdk.setJumpType(UmetripSdk.JUMP_TO_TRAVEL_RECORD);
                // The app credentials are read by the SDK under the keys app_id and app_key.
                bundle.putString("app_id", "YOUR_UMETRIP_APP_ID");
                bundle.putString("app_key", "YOUR_UMETRIP_APP_KEY");
                bundle.putString(UmetripSdk.MOBILE, "");
                bundle.putString(UmetripSdk.CERT_TYPE, "TK");
                bundle.putString(UmetripSdk.CERT_NO, "");
                bundle.putString(UmetripSdk.FLIGHT_NO, "");
                intent.setClass(mContext, CheckLoginActivity.class);
                bundle.putInt("l_zh",0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The second check-in record link is launched exactly like the first.
            case R.id.tv_checkin_record2:
                //跳转查询接口
                bundle = new Bundle();
                intent = new Intent();
                UmetripSdk.setJumpType(UmetripSdk.JUMP_TO_TRAVEL_RECORD);
                bundle.putString("app_id", "YOUR_UMETRIP_APP_ID");
                bundle.putString("app_key", "YOUR_UMETRIP_APP_KEY");
                bundle.putString(UmetripSdk.MOBILE, "");
                bundle.putString(UmetripSdk.CERT_TYPE, "TK");
                bundle.putString(UmetripSdk.CERT_NO, "");
                bundle.putString(UmetripSdk.FLIGHT_NO, "");
                intent.setClass(mContext, CheckLoginActivity.class);
                bundle.putInt("l_zh",0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_other_flight:
                //跳转查询接口
                Bundle bundle2 = new Bundle();
                Intent intent2 = new Intent();
                UmetripSdk.setJumpType(UmetripSdk.JUMP_TO_TRAVEL_RECORD);
                bundle2.putString("app_id", "YOUR_UMETRIP_APP_ID");
                bundle2.putString("app_key", "YOUR_UMETRIP_APP_KEY");
                bundle2.putString(UmetripSdk.MOBILE, "");
                bundle2.putString(UmetripSdk.CERT_TYPE, "TK");
                bundle2.putString(UmetripSdk.CERT_NO, "");
                bundle2.putString(UmetripSdk.FLIGHT_NO, "");
                intent2.setClass(mContext, CheckLoginActivity.class);
                bundle2.putInt("l_zh",0);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            // The second other-flight link repeats the same launch.
            case R.id.tv_other_flight2:
                //跳转查询接口
                bundle = new Bundle();
                intent = new Intent();
                UmetripSdk.setJumpType(UmetripSdk.JUMP_TO_TRAVEL_RECORD);
                bundle.putString("app_id", "YOUR_UMETRIP_APP_ID");
                bundle.putString("app_key", "YOUR_UMETRIP_APP_KEY");
                bundle.putString(UmetripSdk.MOBILE, "");
                bundle.putString(UmetripSdk.CERT_TYPE, "TK");
                bundle.putString(UmetripSdk.CERT_NO, "");
                bundle.putString(UmetripSdk.FLIGHT_NO, "");
                intent.setClass(mContext, CheckLoginActivity.class);
                bundle.putInt("l_zh",0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

}
