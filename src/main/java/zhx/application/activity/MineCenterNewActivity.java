/*
 * Shows the personal-center screen and gates most of its entries on whether a user name is stored
 * in shared preferences. The cached mUserNameInfo is loaded in onCreate and reloaded in onResume.
 * onResume also shows or hides the logout and security rows, then calls getUserInfo. getUserInfo
 * posts the user name with the device and access tokens and writes the returned mobile number into
 * tvPhoneText. onClick either opens the chosen screen directly or, when no user name is cached,
 * opens LoginActivity with a targetActivity code. Logging out goes through a confirmation dialog,
 * and the back key sends the app to the home screen instead of closing this activity.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.safe.SafeSetActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.UserInfoResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 个人中心
 */

public class MineCenterNewActivity extends BaseActivity {

    /**
     * Security-settings row; onResume makes it visible only while a user name is stored, and its
     * click opens SafeSetActivity.
     */
    @BindView(R.id.ll_safe_layout)LinearLayout ll_safe_layout;
    @BindView(R.id.mine_person_info)
    LinearLayout lyPersonInfo;
    @BindView(R.id.mine_order_info)
    LinearLayout lyOrderInfo;
    @BindView(R.id.mine_my_eval)
    LinearLayout lyMyEval;
    @BindView(R.id.mine_upset)
    LinearLayout lyUpset;
    @BindView(R.id.mine_supplier)
    LinearLayout lySupplier;
    @BindView(R.id.mine_person)
    LinearLayout lyPerson;
    @BindView(R.id.mine_linkman)
    LinearLayout lyLinkman;
    @BindView(R.id.mine_address)
    LinearLayout lyAddress;
    @BindView(R.id.mine_about)
    LinearLayout lyAbout;
    /**
     * Logout row, made visible in onResume only when a user name is stored; its click opens the
     * quit confirmation dialog rather than logging out at once.
     */
    @BindView(R.id.mine_exit)
    LinearLayout lyExit;
    @BindView(R.id.tv_message_new)
    ImageView imMessage;
    /**
     * Shows the user's mobile number once getUserInfo succeeds, or the text 登录 when logged out or
     * when the response carries no mobile number.
     */
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneText;
    /**
     * Cleared once the first request is sent and set again by getUserInfo whenever no user name is
     * cached, so the loading dialog appears only for the first lookup after each login.
     */
    private boolean isFirstRequestUserInfo = true;//是否第一次请求用户信息
    /**
     * Cached copy of the stored user name; every login check in onClick and getUserInfo reads this
     * field rather than preferences, so it reflects the value loaded at the last onCreate or
     * onResume.
     */
    private String mUserNameInfo; //用户名
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_center_new;
    }

    @Override
    protected void onResume() {
        // Reloaded on every resume so that returning from LoginActivity or from a logout picks up
        // the new state before the rows are toggled and the user info is requested.
        mUserNameInfo = SharedPrefUtils.getString(this, "username", null);
        if (TextUtils.isEmpty(mUserNameInfo)) {
            lyExit.setVisibility(View.INVISIBLE);
            ll_safe_layout.setVisibility(View.INVISIBLE);
        }else{
            lyExit.setVisibility(View.VISIBLE);
            ll_safe_layout.setVisibility(View.VISIBLE);
        }

        super.onResume();
        // Runs after the request made in onCreate, so a fresh start with a stored user name sends
        // two requests; only the first shows the loading dialog because isFirstRequestUserInfo is
        // already false by then.
        getUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here as well as in onResume so that the request made from onCreate already sees
        // the stored user name.
        mUserNameInfo = SharedPrefUtils.getString(this, "username", null);
        getUserInfo();
    }

    @OnClick({R.id.tv_message_new,R.id.mine_person_info, R.id.order_to_pay_layout,R.id.order_processing_layout,R.id.order_no_fly_layout,R.id.mine_order_info, R.id.mine_my_eval, R.id.mine_upset, R.id.mine_supplier
            , R.id.mine_person, R.id.mine_linkman, R.id.mine_address, R.id.mine_about, R.id.mine_exit,R.id.ll_safe_layout
            , R.id.mine_additional_service, R.id.mine_checkin})
    public void onClick(View view) {
        // Entries that need an account check mUserNameInfo first; when it is empty they open
        // LoginActivity with a targetActivity code instead of the screen itself.
        switch (view.getId()) {
            case R.id.tv_message_new: {
                startActivity(new Intent(this, MessageCenter.class));
            }
            break;
            // Opens the security settings with no login check; the row itself is hidden in
            // onResume when no user name is stored.
            case R.id.ll_safe_layout:
                SafeSetActivity.startSafeSet(this);
                break;
            // When logged in, each order shortcut opens OrderQueryActivity with its own searchType
            // value: S for the to-pay row, DW for the processing row, ER for the no-fly row and
            // ALL for the full order list.
            case R.id.order_no_fly_layout: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 2222);//跳转到个人订单页面
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "ER");
                    startActivity(intent);
                }
            }
            break;
            case R.id.order_processing_layout: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 222);//跳转到个人订单页面
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "DW");
                    startActivity(intent);
                }
            }
            break;
            case R.id.order_to_pay_layout: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 22);//跳转到个人订单页面
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "S");
                    startActivity(intent);
                }
            }
            break;
            case R.id.mine_person_info:
                // Unlike the other gated entries, no targetActivity extra is passed to
                // LoginActivity here.
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, MineCenterActivity.class));
                }
                break;
            case R.id.mine_order_info: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 2);//跳转到个人订单页面
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "ALL");
                    startActivity(intent);
                }
            }
            break;
            case R.id.mine_my_eval: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 10);//跳转到我的评价
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, MyEvalueteActivity.class));
                }
            }
            break;
            case R.id.mine_upset:
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 14);//跳转到升舱
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, UpgradesActivity.class));
                }

                break;
            case R.id.mine_supplier:
                // The click is reported through SensorsUtils before the supplier screen opens;
                // this entry needs no login.
                SensorsUtils.setButtonClickEvent("个人中心页", "供应商查询", "供应商查询");
                startActivity(new Intent(this, SupplierActivity.class));
                break;
            case R.id.mine_person: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 1);//跳转到我的乘机人
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, PassengerMessageActivity.class));
                }
            }
            break;
            case R.id.mine_linkman: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 3);//跳转到我的联系人
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, ContactMessageActivity.class));
                }
            }
            break;
            case R.id.mine_address: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 4);//跳转到寄送地址
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, AddressMessageActivity.class));
                }
            }
            break;
            // The About and additional-service entries open without any login check.
            case R.id.mine_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.mine_additional_service:
                startActivity(new Intent(this, AdditionalServiceActivity.class));
                break;
            case R.id.mine_checkin: {
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 13);//跳转到值机
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, TicketCheckInActivity.class));
                }
            }
            break;
            case R.id.mine_exit:
                // Nothing is cleared here; logout happens only if the user confirms in
                // showQuitDialog.
                showQuitDialog();
                break;
        }
    }


    /**
     * 退出
     */
    private void showQuitDialog() {
        // The root returned by show is searched for the two buttons, and both handlers close the
        // shared dialog field before doing anything else.
        RelativeLayout dialogView = show(R.layout.dialog_quit);
        Button btnOk = (Button) dialogView.findViewById(R.id.dialog_ok);
        Button btnCancel = (Button) dialogView.findViewById(R.id.dialog_cancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The order matters: the dialog is already dismissed, appOut runs the logout
                // logic, then the fast-login flag on the ServiceLoginResponse singleton is turned
                // off, and only then is LoginActivity started.
                appOut(MineCenterNewActivity.this); // 退出登录的逻辑
                ServiceLoginResponse.getInstance().setFastLogin(false);
                Intent intent = new Intent(mContext, LoginActivity.class);  // 然后跳到登入页面
                mContext.startActivity(intent);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Logged out: show the login prompt and re-arm the loading-dialog flag, then stop without
        // any network call.
        if (TextUtils.isEmpty(mUserNameInfo)) {
            tvPhoneText.setText("登录");
            isFirstRequestUserInfo = true;
            return;
        }
        String getloginuserRequestUrl = GlobalConstants.GETLOGINUSER();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // The device token must be exactly 32 characters long; a missing one, or one of 31
        // characters for example, shows a toast and sends nothing.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }

        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // Only null is rejected here; any other token string is sent unchanged in the AccessToken
        // header.
        if (accessToken == null) {
            ToastUtil.showShort(this, "获取登录信息失败，请登录。");
            return;
        }

        // The request body is a one-field JSON object holding the cached user name under the key
        // userName.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", mUserNameInfo);
        } catch (JSONException e) {
        }

        String requestJson = jsonObject.toString();
        // The URL string is both the key passed to showCancelLoading and the request tag below, so
        // the loading dialog and the request share that one key.
        if (isFirstRequestUserInfo) {
            showCancelLoading(getloginuserRequestUrl);
        }
        isFirstRequestUserInfo = false;
        OkHttpUtils
                .postString()
                .url(getloginuserRequestUrl)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(requestJson)
                .tag(getloginuserRequestUrl)
                .build()
                .execute(new BeanCallBack<UserInfoResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception message is parsed as an ErrorMessage JSON body. Code 1 or
                        // 2, or the message 非法访问, sends the user through reLogin2 with the value
                        // 5. A parse failure or any other code is ignored once the dialog is
                        // dismissed.
                        MineCenterNewActivity.this.dismissLoadingDialog();
                        try {
                            String responseBody = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(responseBody, ErrorMessage.class);
                            if (errorMessage != null) {
                                if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode()) || (errorMessage.getMessage() != null && "非法访问".equals(errorMessage.getMessage()))) {
                                    reLogin2(MineCenterNewActivity.this, 5);
                                } else if (errorMessage.getCode().equalsIgnoreCase("500008")) {
                                }
                            }
                        } catch (Exception ee) {
                        }
                    }

                    @Override
                    public void onResponse(UserInfoResponse response, int id) {
                        MineCenterNewActivity.this.dismissLoadingDialog();
                        // A null response leaves the label as it was. Otherwise the mobile number
                        // replaces the label, or 登录 is shown when the number is empty.
                        if (response == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(response.getMobile())) {
                            tvPhoneText.setText("登录");
                        } else {
                            tvPhoneText.setText(response.getMobile());
                        }

                    }
                });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back launches the home screen and consumes the key, so this activity stays in place
        // rather than being finished; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);//"android.intent.action.MAIN"
            intent.addCategory(Intent.CATEGORY_HOME);//"android.intent.category.HOME"
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
