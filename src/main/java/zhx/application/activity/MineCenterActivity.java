/*
 * Shows the signed-in user's account settings screen, with rows for phone, email, password and
 * account cancellation. getUserInfo posts the stored username with DeviceToken and AccessToken
 * headers, and its callback fills the phone and email rows. The callback also rewires those rows'
 * click listeners, depending on whether each value is bound. The personalToken and userId from the
 * latest response are kept in fields that every row listener reads when clicked. The fetch runs in
 * onCreate and again on each later onResume, so changes made on the screens opened from here show
 * up on return.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.UserInfoResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class MineCenterActivity extends BaseActivity {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneText;
    @BindView(R.id.bt_forgot_resend)
    ImageView btForgotResend;
    @BindView(R.id.ly_phone_config)
    LinearLayout lyPhoneConfig;
    @BindView(R.id.tv_email_text)
    TextView tvEmailText;
    @BindView(R.id.ly_email_config)
    LinearLayout lyEmailConfig;
    @BindView(R.id.ly_password_config)
    LinearLayout lyPasswordConfig;
    @BindView(R.id.ll_forgot_pwd)
    LinearLayout llForgotPwd;
    @BindView(R.id.ly_account_cancel)
    LinearLayout lyAccountCancel;
    /**
     * Set only by a successful response, which is also the only place the listeners that pass them
     * on are installed, so no row sends them before a response has arrived.
     */
    private String personalToken,userId;


    /**
     * False until the first onResume. That first resume directly follows onCreate, which has
     * already fetched, so it only flips the flag; every later resume, such as returning from a
     * binding screen, fetches again.
     */
    boolean resume=false;
    @Override
    protected void onResume() {
        if(resume){
            getUserInfo();
        }else{
            resume=true;
        }
        super.onResume();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUserInfo();

    }

    /**
     * Only the back arrow and the password row are bound by annotation; the phone, email and
     * cancellation rows get their listeners inside getUserInfo's response.
     */
    @OnClick({R.id.im_title_back, R.id.ly_password_config})
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.ly_password_config:
                // A null username, the default when none is stored, is treated as not logged in:
                // the user goes to LoginActivity with targetActivity 5 instead of the password
                // editor, and the intent created above is used only on that path.
                String userName = SharedPrefUtils.getString(this, "username", null);
                if(userName==null){
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 5);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(this, EditPasswordActivity.class));
                }
                break;
         
        }
    }


    /**
     * 获取登录用户信息。
     */
    public void getUserInfo() {
        String uri = GlobalConstants.GETLOGINUSER();
        String token = SharedPrefUtils.getString(MineCenterActivity.this, "DeviceToken", "");
        // The device token must be exactly 32 characters; any other length, including a missing
        // one read as the default, skips the request and falls through to the restart-the-app
        // toast at the end.
        if (token != null && token.length() == 32) {
            final String accessToken = SharedPrefUtils.getString(MineCenterActivity.this, "AccessToken", "");
            if (accessToken == null) {
                ToastUtil.showShort(MineCenterActivity.this, "获取登录信息失败，请重新登录。");
            } else {
                JSONObject json = new JSONObject();
                try {
                    // The body is a one-field object {"userName": ...}; with org.json, putting a
                    // null value removes the key, so a missing username yields {}.
                    json.put("userName", SharedPrefUtils.getString(this, "username", null));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final String s = json.toString();
                // The same uri keys the cancellable loading dialog and tags the request below.
                showCancelLoading(uri);
                OkHttpUtils.postString()
                        .url(uri)
                        .addHeader("DeviceToken", token)
                        .addHeader("AccessToken", accessToken)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(s)
                        .tag(uri)
                        .build()
                        .execute(new BeanCallBack<UserInfoResponse>() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Dismissed first so the loading dialog closes on every failure
                                // path, including ones that end in the empty catch.
                                dismissLoadingDialog();
                                ErrorMessage errorMessage = null;
                                try {
                                    // The exception message is expected to carry the server's
                                    // error JSON. Codes "1" and "2", or the message 非法访问, call
                                    // reLogin2 with the same target 5 the password row uses. A
                                    // message that is not such JSON throws inside Gson and lands
                                    // in the catch, so nothing more is shown.
                                    String errorString = e.getMessage();
                                    errorMessage = new Gson().fromJson(errorString, ErrorMessage.class);
                                    if (errorMessage != null) {
                                        if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())) {
                                            reLogin2(MineCenterActivity.this, 5);
                                        } else if (errorMessage.getMessage() != null
                                                && errorMessage.getMessage().equals("非法访问")) {
                                            reLogin2(MineCenterActivity.this, 5);
                                        } else if (errorMessage.getCode().equalsIgnoreCase("500008")) {
                                        }
                                    }
                                } catch (Exception e1) {
                                }
                            }

                            @Override
                            public void onResponse(UserInfoResponse response, int id) {
                                dismissLoadingDialog();
                                if (response != null) {
                                    // Stored in fields rather than captured as locals, so each
                                    // listener built below reads the token and id from the most
                                    // recent response at click time.
                                    personalToken = response.getPersonalToken();
                                    userId = response.getUserId();
                                    // Every response installs fresh listeners, replacing those
                                    // from the previous fetch.
                                    lyAccountCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Cancellation reuses the same
                                            // OldPassWordInputActivity as the change flows and is
                                            // told apart by userType "account" and by carrying no
                                            // type extra.
                                            Intent intent = new Intent(MineCenterActivity.this, OldPassWordInputActivity.class);
                                            intent.putExtra("userId",userId);
                                            intent.putExtra("inputType",1);        //注销
                                            intent.putExtra("userType","account");
                                            intent.putExtra("personalToken",personalToken);
                                            startActivity(intent);
                                        }
                                    });
                                    // An empty mobile means unbound: grey #b3b3b3 placeholder
                                    // text, and a click opens BindingPhoneActivity with inputType
                                    // 0. A non-empty one is shown in #4a4a4a, and its click opens
                                    // OldPassWordInputActivity with inputType 1 and type and
                                    // userType "mobile".
                                    if (response.getMobile().equals("")) {
                                        tvPhoneText.setText("未绑定");
                                        tvPhoneText.setTextColor(Color.parseColor("#b3b3b3"));
                                        lyPhoneConfig.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(MineCenterActivity.this,BindingPhoneActivity.class);
                                                intent.putExtra("personalToken",personalToken);
                                                intent.putExtra("userId",userId);
                                                intent.putExtra("inputType",0);  //绑定手机
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        tvPhoneText.setText( response.getMobile());
                                        tvPhoneText.setTextColor(Color.parseColor("#4a4a4a"));
                                        lyPhoneConfig.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(MineCenterActivity.this,OldPassWordInputActivity.class);
                                                intent.putExtra("type", "mobile");
                                                intent.putExtra("userId",userId);
                                                intent.putExtra("inputType",1);  //修改手机
                                                intent.putExtra("userType","mobile");
                                                intent.putExtra("personalToken",personalToken);
                                                startActivity(intent);
                                            }
                                        });

                                    }

                                    // Same rule as the phone row: BindingEmailActivity with
                                    // inputType 0 when the email is empty, otherwise
                                    // OldPassWordInputActivity with inputType 1 and "email" as
                                    // type and userType.
                                    if (response.getEmail().equals("")) {
                                        tvEmailText.setText("未绑定");
                                        tvEmailText.setTextColor(Color.parseColor("#b3b3b3"));
                                        lyEmailConfig.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(MineCenterActivity.this,BindingEmailActivity.class);
                                                intent.putExtra("personalToken",personalToken);
                                                intent.putExtra("userId",userId);
                                                intent.putExtra("inputType",0);  //绑定邮箱
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        tvEmailText.setText( response.getEmail());
                                        tvEmailText.setTextColor(Color.parseColor("#4a4a4a"));
                                        lyEmailConfig.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(MineCenterActivity.this,OldPassWordInputActivity.class);
                                                intent.putExtra("type", "email");
                                                intent.putExtra("inputType",1);  //修改邮箱
                                                intent.putExtra("userType","email");
                                                intent.putExtra("personalToken",personalToken);
                                                intent.putExtra("userId",userId);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }

                            }
                        });

            }

        } else {
            ToastUtil.showShort(MineCenterActivity.this, "获取设备信息失败，请重新启动应用。");
        }
    }
}
