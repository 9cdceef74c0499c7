/*
 * Loads one ticket provider's details from the server and fills the screen with them. onCreate
 * reads the provider code and the isAllData flag. onResume runs after onCreate and again on every
 * return, and each time it calls searchDetail, whose response goes to resetView to set every label
 * and rebuild the service rows. The evaluate button stores the code, the flag and a from value on
 * the shared ServiceLoginResponse instance. It then opens ServiceProviderEvaluateActivity
 * directly, or first shows ServiceLoginDialog when there is no stored username and no fast login.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.serviceproviders.ServiceEvaluateResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.ServiceLoginDialog;
import zhx.application.view.StarRatingView;

/**
 * Description：服务商详情. Opened with extras gpCode and isAllData (the old result list sends its
 * row's "id" instead of gpCode). Shows the provider's score, labels, address, phone, sales and
 * years levels and its services; "评价" rates it, after the quick login when nobody is logged in.
 * The details are asked again on every return, so a new rating shows at once.
 */
public class ServiceProviderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvPlaceName;
    private StarRatingView starBar;
    private TextView pointText;
    private TextView agentText;
    private TextView sellingText;
    private TextView locationText;
    private TextView phoneText;
    private ImageView saleLevelImage;
    private TextView saleLevelText;
    private ImageView yearLevelImage;
    private TextView yearLevelText;
    private LinearLayout serviceContentLayout;
    /**
     * Sent as "gpCode" in the details request and stored for the evaluate step. It stays null when
     * neither the "gpCode" nor the "id" extra is present.
     */
    private String mGpCode;
    /**
     * Sent in the details request as the string "true" or "false".
     */
    private boolean isAllData;
    /**
     * Set only once the evaluate button has shown the dialog; onResume checks it for null before
     * dismissing.
     */
    private ServiceLoginDialog mServiceLoginDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_provider_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGpCode = getIntent().getStringExtra("gpCode");
        if (TextUtils.isEmpty(mGpCode)) {
            mGpCode = getIntent().getStringExtra("id");
        }
        isAllData = getIntent().getBooleanExtra("isAllData", false);
        initView();
    }

    private void initView() {
        tvPlaceName = (TextView) findViewById(R.id.tv_place_name);
        starBar = (StarRatingView) findViewById(R.id.starBar);
        pointText = (TextView) findViewById(R.id.point_text);
        agentText = (TextView) findViewById(R.id.agent_text);
        sellingText = (TextView) findViewById(R.id.selling_text);
        locationText = (TextView) findViewById(R.id.location_text);
        phoneText = (TextView) findViewById(R.id.phone_text);
        saleLevelImage = (ImageView) findViewById(R.id.sale_level_image);
        saleLevelText = (TextView) findViewById(R.id.sale_level_text);
        yearLevelImage = (ImageView) findViewById(R.id.year_level_image);
        yearLevelText = (TextView) findViewById(R.id.year_level_text);
        serviceContentLayout = (LinearLayout) findViewById(R.id.service_content_layout);
        // One service a row.
        serviceContentLayout.setOrientation(LinearLayout.VERTICAL);
        Button evaluateButton = (Button) findViewById(R.id.evaluate_button);
        evaluateButton.setText("评价");
        evaluateButton.setOnClickListener(this);
        phoneText.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is closed once either a stored username or the fast-login flag is present;
        // onClick uses the same test to pick its path.
        if (null != mServiceLoginDialog && (!TextUtils.isEmpty(SharedPrefUtils.getString(this, "username", null))
                || ServiceLoginResponse.getInstance().isFastLogin())) {
            mServiceLoginDialog.dismiss();
        }
        // Reloading here rather than in onCreate brings in a fresh score each time the screen
        // returns, for example after rating.
        searchDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_text://拨打电话
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills in the dialer with the shown number; the user still
                // places the call.
                phoneIntent.setData(Uri.parse("tel:" + phoneText.getText().toString().trim()));
                startActivity(phoneIntent);
                break;
            case R.id.evaluate_button://评价
                // from 1: the evaluate screen closes after rating and this screen shows again.
                ServiceLoginResponse.getInstance().setFrom(1);
                // These values go on the shared instance before the branch, so they are in place
                // whichever path leads on to the evaluate screen.
                ServiceLoginResponse.getInstance().setGpCode(mGpCode);
                ServiceLoginResponse.getInstance().setAllData(isAllData);
                String username = SharedPrefUtils.getString(this, "username", null);
                if (TextUtils.isEmpty(username) && !ServiceLoginResponse.getInstance().isFastLogin()) {
                    // 未登录时先弹出登录框, 登录后跳转到评价页
                    mServiceLoginDialog = new ServiceLoginDialog(this);
                    mServiceLoginDialog.setTargetActivity(9);
                    mServiceLoginDialog.show();
                } else {
                    startActivity(new Intent(this, ServiceProviderEvaluateActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询服务商详情
     */
    private void searchDetail() {
        String url = GlobalConstants.SERVICE_PROVIDER_EVALUATION();
        String token = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Without a 32-character DeviceToken no request is sent and the screen keeps whatever it
        // shows. The empty default token also stops here.
        if (token == null || token.length() != 32) {
            return;
        }
        // showCancelLoading gets the url, the same value set below as the request tag.
        showCancelLoading(url);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("gpCode", mGpCode);
        paramMap.put("isAllData", String.valueOf(isAllData));
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new JSONObject(paramMap).toString())
                .tag(url)
                .build()
                .execute(new BeanCallBack<ServiceEvaluateResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            // The error text is parsed as ErrorMessage JSON. Only code 500072
                            // shows a toast; any other code, or text that does not parse, just
                            // closes the loading dialog.
                            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (errorMessage != null && "500072".equalsIgnoreCase(errorMessage.getCode())) {
                                ToastUtil.showShort(ServiceProviderDetailsActivity.this, "查询服务商详情失败，请重试");
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(ServiceEvaluateResponse response, int id) {
                        dismissLoadingDialog();
                        // A null response leaves the previous values on screen.
                        if (response != null) {
                            resetView(response);
                        }
                    }
                });
    }

    private void resetView(ServiceEvaluateResponse response) {
        tvPlaceName.setText(response.getName());
        // An empty score is shown and drawn as "0"; the same string feeds both the text and the
        // star bar.
        String general = TextUtils.isEmpty(response.getGeneral()) ? "0" : response.getGeneral();
        pointText.setText(getString(R.string.string_total_number, general));
        starBar.setRate(Float.valueOf(general));
        // Type "0" shows the agent label, any other the selling label, as in the provider list.
        if ("0".equals(response.getType())) {
            agentText.setVisibility(View.VISIBLE);
            sellingText.setVisibility(View.GONE);
        } else {
            agentText.setVisibility(View.GONE);
            sellingText.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(response.getAddress())) {
            // INVISIBLE keeps the address row's space, unlike the phone row below, which is GONE
            // when there is no number.
            locationText.setVisibility(View.INVISIBLE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(response.getAddress());
        }
        if (TextUtils.isEmpty(response.getTicketSellerTel())) {
            phoneText.setVisibility(View.GONE);
        } else {
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText(response.getTicketSellerTel());
        }
        // number turns a missing or non-numeric count into 0. For example, "250" gives 250 and the
        // mid icon, while null gives 0 and the low icon.
        int volume = number(response.getSaleVolume());
        saleLevelText.setText("成交量" + volume + "单");
        // The thresholds are inclusive: 1000 and up is high, 100 to 999 is mid, and below 100 is
        // low.
        saleLevelImage.setImageResource(volume >= 1000 ? R.drawable.provider_level_high
                : volume >= 100 ? R.drawable.provider_level_mid : R.drawable.provider_level_low);
        int years = number(response.getYears());
        yearLevelText.setText("经营" + years + "年");
        // 10 years or more is high, 5 to 9 is mid, and under 5 is low. For example, "7" shows 经营7年
        // with the mid icon.
        yearLevelImage.setImageResource(years >= 10 ? R.drawable.provider_level_high
                : years >= 5 ? R.drawable.provider_level_mid : R.drawable.provider_level_low);
        //服务内容
        serviceContentLayout.removeAllViews();
        // The rows were cleared just above because resetView runs on every onResume reload, which
        // would otherwise duplicate them. The hours row is always added, and any business-hours
        // value but "0", null included, reads 7x24.
        addService("0".equals(response.getBusinessHours()) ? "非全天" : "7x24小时");
        String ticketType = response.getTicketType();
        // ticketType is checked by substring: "0" adds the domestic row and "1" the international
        // row, so "0,1" adds both, in that order.
        if (ticketType != null && ticketType.contains("0")) {
            addService("国内机票");
        }
        if (ticketType != null && ticketType.contains("1")) {
            addService("国际机票");
        }
        // Each of the last two rows appears only for the exact string "1".
        if ("1".equals(response.getVipService())) {
            addService("VIP服务");
        }
        if ("1".equals(response.getUpgradeSupport())) {
            addService("升级支持");
        }
    }

    private void addService(String name) {
        TextView textView = new TextView(this);
        textView.setText(name);
        // The padding values are in pixels, not dp.
        textView.setPadding(16, 8, 16, 8);
        serviceContentLayout.addView(textView);
    }

    /**
     * Integer.parseInt throws on null, empty or non-numeric text; the catch turns every one of
     * these into 0.
     */
    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return 0;
        }
    }
}
